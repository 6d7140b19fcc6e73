package com.peldevia.dreamsounds.android;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class anim {
		public static final int slide_down_in = 0x7f040000;
		public static final int slide_down_out = 0x7f040001;
		public static final int slide_left_in = 0x7f040002;
		public static final int slide_right_out = 0x7f040003;
		public static final int slide_up_in = 0x7f040004;
		public static final int slide_up_out = 0x7f040005;
	}
	public static final class attr {
	}
	public static final class drawable {
		public static final int amazon_jungle_main = 0x7f020000;
		public static final int amazon_jungle_preview = 0x7f020001;
		public static final int amazon_jungle_thumb = 0x7f020002;
		public static final int babbling_stream_original_main = 0x7f020003;
		public static final int babbling_stream_original_preview = 0x7f020004;
		public static final int babbling_stream_original_thumb = 0x7f020005;
		public static final int back_button = 0x7f020006;
		public static final int button = 0x7f020007;
		public static final int button_background = 0x7f020008;
		public static final int button_background_over = 0x7f020009;
		public static final int cat_purring_main = 0x7f02000a;
		public static final int cat_purring_preview = 0x7f02000b;
		public static final int cat_purring_thumb = 0x7f02000c;
		public static final int ceiling_fan_main = 0x7f02000d;
		public static final int ceiling_fan_preview = 0x7f02000e;
		public static final int ceiling_fan_thumb = 0x7f02000f;
		public static final int city_noise_original_main = 0x7f020010;
		public static final int city_noise_original_preview = 0x7f020011;
		public static final int city_noise_original_thumb = 0x7f020012;
		public static final int crickets_original_main = 0x7f020013;
		public static final int crickets_original_preview = 0x7f020014;
		public static final int crickets_original_thumb = 0x7f020015;
		public static final int formula_1_main = 0x7f020016;
		public static final int formula_1_preview = 0x7f020017;
		public static final int formula_1_thumb = 0x7f020018;
		public static final int grandfather_clock_main = 0x7f020019;
		public static final int grandfather_clock_preview = 0x7f02001a;
		public static final int grandfather_clock_thumb = 0x7f02001b;
		public static final int howling_gale_main = 0x7f02001c;
		public static final int howling_gale_preview = 0x7f02001d;
		public static final int howling_gale_thumb = 0x7f02001e;
		public static final int list_row_background = 0x7f02001f;
		public static final int list_row_background_over = 0x7f020020;
		public static final int pause_button = 0x7f020021;
		public static final int play_button = 0x7f020022;
		public static final int rain_on_tent_main = 0x7f020023;
		public static final int rain_on_tent_preview = 0x7f020024;
		public static final int rain_on_tent_thumb = 0x7f020025;
		public static final int rain_original_main = 0x7f020026;
		public static final int rain_original_preview = 0x7f020027;
		public static final int rain_original_thumb = 0x7f020028;
		public static final int screen_background = 0x7f020029;
		public static final int seekbar_progress = 0x7f02002a;
		public static final int seekbar_thumb = 0x7f02002b;
		public static final int sound_preview = 0x7f02002c;
		public static final int sound_thumbnail = 0x7f02002d;
		public static final int splash_screen = 0x7f02002e;
		public static final int stream_under_bridge_main = 0x7f02002f;
		public static final int stream_under_bridge_preview = 0x7f020030;
		public static final int stream_under_bridge_thumb = 0x7f020031;
		public static final int thunder_storm_original_main = 0x7f020032;
		public static final int thunder_storm_original_preview = 0x7f020033;
		public static final int thunder_storm_original_thumb = 0x7f020034;
		public static final int timer_button = 0x7f020035;
		public static final int timer_button_unset = 0x7f020036;
		public static final int train_ride_main = 0x7f020037;
		public static final int train_ride_preview = 0x7f020038;
		public static final int train_ride_thumb = 0x7f020039;
		public static final int tropical_rainforest_original_main = 0x7f02003a;
		public static final int tropical_rainforest_original_preview = 0x7f02003b;
		public static final int tropical_rainforest_original_thumb = 0x7f02003c;
		public static final int ui_action_arrow = 0x7f02003d;
		public static final int ui_app_icon = 0x7f02003e;
		public static final int ui_back_button = 0x7f02003f;
		public static final int ui_back_button_over = 0x7f020040;
		public static final int ui_list_item_background_over = 0x7f020041;
		public static final int ui_pause_button = 0x7f020042;
		public static final int ui_pause_button_over = 0x7f020043;
		public static final int ui_play_button = 0x7f020044;
		public static final int ui_play_button_over = 0x7f020045;
		public static final int ui_timer_button = 0x7f020046;
		public static final int ui_timer_button_over = 0x7f020047;
		public static final int ui_timer_unset_button = 0x7f020048;
		public static final int ui_timer_unset_button_over = 0x7f020049;
		public static final int vacuum_cleaner_main = 0x7f02004a;
		public static final int vacuum_cleaner_preview = 0x7f02004b;
		public static final int vacuum_cleaner_thumb = 0x7f02004c;
		public static final int volume_cursor = 0x7f02004d;
		public static final int volume_cursor_selected = 0x7f02004e;
		public static final int volume_max_icon = 0x7f02004f;
		public static final int volume_min_icon = 0x7f020050;
		public static final int waterfall_original_main = 0x7f020051;
		public static final int waterfall_original_preview = 0x7f020052;
		public static final int waterfall_original_thumb = 0x7f020053;
		public static final int waves_original_main = 0x7f020054;
		public static final int waves_original_preview = 0x7f020055;
		public static final int waves_original_thumb = 0x7f020056;
		public static final int white_noise_original_main = 0x7f020057;
		public static final int white_noise_original_preview = 0x7f020058;
		public static final int white_noise_original_thumb = 0x7f020059;
		public static final int wind_chimes_original_main = 0x7f02005a;
		public static final int wind_chimes_original_preview = 0x7f02005b;
		public static final int wind_chimes_original_thumb = 0x7f02005c;
		public static final int wood_fire_main = 0x7f02005d;
		public static final int wood_fire_preview = 0x7f02005e;
		public static final int wood_fire_thumb = 0x7f02005f;
	}
	public static final class id {
		public static final int buttonBack = 0x7f09000a;
		public static final int buttonEmailSupport = 0x7f090004;
		public static final int buttonPause = 0x7f09000b;
		public static final int buttonTimer = 0x7f09000c;
		public static final int buttonViewCredits = 0x7f090007;
		public static final int checkBoxFadeOut = 0x7f090018;
		public static final int controlContainer = 0x7f090009;
		public static final int imageListActionArrow = 0x7f090015;
		public static final int imageMain = 0x7f090008;
		public static final int imageSoundThumbnail = 0x7f090013;
		public static final int imageView1 = 0x7f09000d;
		public static final int imageView2 = 0x7f09000f;
		public static final int listViewInstalledSounds = 0x7f090012;
		public static final int menuItemAbout = 0x7f090019;
		public static final int menuItemContactSupport = 0x7f09001a;
		public static final int menuItemLeaveReview = 0x7f09001b;
		public static final int scrollView1 = 0x7f090000;
		public static final int seekBarVolume = 0x7f09000e;
		public static final int textSoundDescription = 0x7f090011;
		public static final int textSoundName = 0x7f090014;
		public static final int textTimer = 0x7f090010;
		public static final int textVersion = 0x7f090002;
		public static final int textView1 = 0x7f090001;
		public static final int textView2 = 0x7f090003;
		public static final int textView4 = 0x7f090005;
		public static final int textView5 = 0x7f090006;
		public static final int timePicker = 0x7f090017;
		public static final int timerRootView = 0x7f090016;
	}
	public static final class layout {
		public static final int about_screen = 0x7f030000;
		public static final int player_screen = 0x7f030001;
		public static final int screen_background_repeating = 0x7f030002;
		public static final int sound_list_screen = 0x7f030003;
		public static final int sound_row = 0x7f030004;
		public static final int splash_screen = 0x7f030005;
		public static final int timer_dialog = 0x7f030006;
	}
	public static final class menu {
		public static final int options_menu = 0x7f080000;
	}
	public static final class raw {
		public static final int amazon_jungle = 0x7f050000;
		public static final int babbling_stream_original = 0x7f050001;
		public static final int cat_purring = 0x7f050002;
		public static final int ceiling_fan = 0x7f050003;
		public static final int city_noise_original = 0x7f050004;
		public static final int crickets_original = 0x7f050005;
		public static final int formula_1 = 0x7f050006;
		public static final int grandfather_clock = 0x7f050007;
		public static final int howling_gale = 0x7f050008;
		public static final int rain_on_tent = 0x7f050009;
		public static final int rain_original = 0x7f05000a;
		public static final int stream_under_bridge = 0x7f05000b;
		public static final int thunder_storm_original = 0x7f05000c;
		public static final int train_ride = 0x7f05000d;
		public static final int tropical_rainforest_original = 0x7f05000e;
		public static final int vacuum_cleaner = 0x7f05000f;
		public static final int waterfall_original = 0x7f050010;
		public static final int waves_original = 0x7f050011;
		public static final int white_noise_original = 0x7f050012;
		public static final int wind_chimes_original = 0x7f050013;
		public static final int wood_fire = 0x7f050014;
	}
	public static final class string {
		public static final int alpha_duration = 0x7f060002;
		public static final int alpha_max = 0x7f060000;
		public static final int alpha_min = 0x7f060001;
		public static final int app_name = 0x7f060003;
		public static final int menu_delete_sound = 0x7f060004;
	}
	public static final class style {
		public static final int DSButton = 0x7f070001;
		public static final int DreamSoundsStyle = 0x7f070000;
	}
}
