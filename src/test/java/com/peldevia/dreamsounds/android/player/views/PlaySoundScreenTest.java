/*
 * Drives PlaySoundScreen under Robolectric with a shadow MediaPlayer. Each test opens the screen
 * for one sound index, uses its picture, buttons, volume slider and timer dialog, and then checks
 * the player, the drawables, the window flags and the saved timer preferences. setUp gives every
 * data source a 60-second media info so that creating a player succeeds, and it records each
 * player created in the player field. The timer runs on a real background thread that posts to the
 * main looper. For that reason the timer tests wait in real time and idle the looper to see its
 * effects.
 */
package com.peldevia.dreamsounds.android.player.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.util.ReflectionHelpers;

import com.peldevia.dreamsounds.android.R;

@RunWith(RobolectricTestRunner.class)
public class PlaySoundScreenTest {
	/**
	 * Holds the most recently created player; after a second open it refers to the new screen's
	 * player.
	 */
	private MediaPlayer player;
	private ActivityController<PlaySoundScreen> controller;
	private PlaySoundScreen screen;

	@Before
	public void setUp() {
		// A new process: the volume kept in the static field starts again at its default.
		ReflectionHelpers.setStaticField(PlaySoundScreen.class, "currentVolume", 0.3f);
		// The phone's decoder would read the raw file: here each data source gets media info.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(60000, 0));
		// Capturing players as they are created lets tests inspect the screen's player without
		// reaching into the activity.
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
	}

	private void open(int soundIndex) {
		// The "sound_index" extra selects which sound the screen shows and plays.
		Intent intent = new Intent().putExtra("sound_index", soundIndex);
		controller = Robolectric.buildActivity(PlaySoundScreen.class, intent).setup();
		screen = controller.get();
	}

	private int drawableOf(int buttonId) {
		// Icons are compared by the resource ID that the button's drawable was created from, so
		// each swap is checked by resource.
		return shadowOf(((ImageButton) screen.findViewById(buttonId)).getDrawable()).getCreatedFromResId();
	}

	private boolean isFullscreen() {
		// Fullscreen is read from the window's FLAG_FULLSCREEN bit, which the picture tap toggles.
		return (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}

	private AlertDialog openTimerDialog() {
		screen.findViewById(R.id.buttonTimer).performClick();
		// Returns the latest dialog shown; the cast expects the timer button to open an
		// AlertDialog.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs the dismiss and any posted work before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String timerText() {
		return ((TextView) screen.findViewById(R.id.textTimer)).getText().toString();
	}

	/** Runs what the timer thread hands to the UI thread until the text changes or time runs out. */
	private void waitForTimerTextOtherThan(String text, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			// Also stops once the timer text is hidden, which is how a finished timer shows. A
			// timeout returns quietly and leaves the failure to the caller's assertion.
			if (!timerText().equals(text) || screen.findViewById(R.id.textTimer).getVisibility() != View.VISIBLE)
				return;
			// The 50 ms pause gives the timer thread real time between looper idles.
			Thread.sleep(50);
		}
	}

	@Test
	public void showsTheChosenSoundAndPlaysItsAudioOnALoopAtTheCurrentVolume() {
		// Index 2 is the purring-cat sound, as the drawable, raw resource and description checks
		// below confirm.
		open(2);

		int mainId = screen.getResources().getIdentifier("cat_purring_main", "drawable", screen.getPackageName());
		ImageView main = (ImageView) screen.findViewById(R.id.imageMain);
		assertEquals(mainId, shadowOf(main.getDrawable()).getCreatedFromResId());
		assertEquals("The sound of a contented little Tabby kitten purring away.",
				((TextView) screen.findViewById(R.id.textSoundDescription)).getText().toString());

		int audioId = screen.getResources().getIdentifier("cat_purring", "raw", screen.getPackageName());
		ShadowMediaPlayer shadowPlayer = shadowOf(player);
		assertEquals(audioId, shadowPlayer.getSourceResId());
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		// 0.3 is the volume that setUp put in the static field, and the player gets it unchanged.
		assertEquals(0.3f, shadowPlayer.getLeftVolume(), 0.0001f);
	}

	@Test
	public void tappingThePictureHidesAndShowsTheControlsAndResumingShowsThem() {
		open(0);
		View controls = screen.findViewById(R.id.controlContainer);
		View description = screen.findViewById(R.id.textSoundDescription);
		View picture = screen.findViewById(R.id.imageMain);
		assertEquals(View.VISIBLE, controls.getVisibility());
		assertFalse(isFullscreen());

		picture.performClick();
		assertEquals(View.GONE, controls.getVisibility());
		assertEquals(View.GONE, description.getVisibility());
		assertTrue(isFullscreen());

		picture.performClick();
		assertEquals(View.VISIBLE, controls.getVisibility());
		assertEquals(View.VISIBLE, description.getVisibility());
		assertFalse(isFullscreen());

		picture.performClick();
		// Hiding the controls with a third tap and then pausing and resuming must bring them back.
		controller.pause().resume();
		assertEquals(View.VISIBLE, controls.getVisibility());
		assertEquals(View.VISIBLE, description.getVisibility());
	}

	@Test
	public void pauseButtonPausesAndResumesPlayback() {
		open(0);
		ImageButton pause = (ImageButton) screen.findViewById(R.id.buttonPause);

		pause.performClick();
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.play_button, drawableOf(R.id.buttonPause));

		pause.performClick();
		assertTrue(player.isPlaying());
		assertEquals(R.drawable.pause_button, drawableOf(R.id.buttonPause));
	}

	@Test
	public void volumeSliderSetsThePlayerVolumeOnASquaredCurve() {
		open(0);
		SeekBar volume = (SeekBar) screen.findViewById(R.id.seekBarVolume);
		assertEquals(480, volume.getMax());
		// 262 matches 0.3 on the squared curve: the square root of 0.3 times 480 is about 262.9,
		// cut to 262.
		assertEquals(262, volume.getProgress());

		volume.setProgress(240);
		// Working the curve: 240 / 480 = 0.5, and 0.5 squared = 0.25.
		assertEquals(0.25f, shadowOf(player).getLeftVolume(), 0.0001f);
	}

	@Test
	public void timerDialogStartsFromTheSavedSettingsAndCancelChangesNothing() {
		open(0);
		AlertDialog dialog = openTimerDialog();
		assertEquals("Set timer", shadowOf(dialog).getTitle().toString());
		TimePicker picker = (TimePicker) dialog.findViewById(R.id.timePicker);
		// The dialog starts from the defaults of 0 h 5 min with fade-out on, shown on a 24-hour
		// picker.
		assertTrue(picker.is24HourView());
		assertEquals(0, (int) picker.getCurrentHour());
		assertEquals(5, (int) picker.getCurrentMinute());
		assertTrue(((CheckBox) dialog.findViewById(R.id.checkBoxFadeOut)).isChecked());

		picker.setCurrentMinute(20);
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		// Preferences start empty in each Robolectric test, so a missing "timer_mins" key shows
		// that Cancel saved nothing.
		assertFalse(screen.getSharedPreferences("timer", Context.MODE_PRIVATE).contains("timer_mins"));
		assertEquals(View.GONE, screen.findViewById(R.id.textTimer).getVisibility());
		assertEquals(R.drawable.timer_button, drawableOf(R.id.buttonTimer));
	}

	@Test
	public void timerCountsDownWhilePlayingFadesTheVolumeAndIsCancelledByItsButton() throws Exception {
		open(0);
		AlertDialog dialog = openTimerDialog();
		((TimePicker) dialog.findViewById(R.id.timePicker)).setCurrentMinute(1);
		// OK saves the hours, minutes and fade flag to the "timer" preferences and starts the
		// countdown.
		click(dialog, AlertDialog.BUTTON_POSITIVE);

		SharedPreferences prefs = screen.getSharedPreferences("timer", Context.MODE_PRIVATE);
		assertEquals(0, prefs.getInt("timer_hours", -1));
		assertEquals(1, prefs.getInt("timer_mins", -1));
		assertTrue(prefs.getBoolean("timer_is_fade_active", false));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.textTimer).getVisibility());
		// While a timer runs, the button shows the unset icon; cancelling restores the plain one.
		assertEquals(R.drawable.timer_button_unset, drawableOf(R.id.buttonTimer));

		// Each second the text counts down and the slider drops by its progress over the seconds left.
		waitForTimerTextOtherThan("1:00", 3000);
		assertEquals("0:59", timerText());
		SeekBar volume = (SeekBar) screen.findViewById(R.id.seekBarVolume);
		// The expected value is two integer steps: 262 − 262/60 = 262 − 4 = 258, then 258 − 258/59
		// = 258 − 4 = 254.
		assertEquals(262 - 262 / 60 - 258 / 59, volume.getProgress());
		waitForTimerTextOtherThan("0:59", 3000);
		assertEquals("0:58", timerText());

		// Paused, the countdown waits.
		screen.findViewById(R.id.buttonPause).performClick();
		// Two real seconds would cover at least one tick, so text still at "0:58" proves the
		// countdown is held while paused.
		Thread.sleep(2000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0:58", timerText());

		screen.findViewById(R.id.buttonTimer).performClick();
		assertEquals(View.GONE, screen.findViewById(R.id.textTimer).getVisibility());
		assertEquals(R.drawable.timer_button, drawableOf(R.id.buttonTimer));
		// Once the timer is cancelled, the next tap opens the dialog again instead of cancelling.
		assertTrue(openTimerDialog().isShowing());
	}

	@Test
	public void timerEndPausesPlaybackAndTheNextScreenStartsFromTheSavedSettings() throws Exception {
		open(0);
		AlertDialog dialog = openTimerDialog();
		((TimePicker) dialog.findViewById(R.id.timePicker)).setCurrentMinute(0);
		((CheckBox) dialog.findViewById(R.id.checkBoxFadeOut)).setChecked(false);
		// A 0:00 timer with fade off ends on its first tick, which pauses playback and hides the
		// text.
		click(dialog, AlertDialog.BUTTON_POSITIVE);

		waitForTimerTextOtherThan("0:00", 3000);
		assertEquals(View.GONE, screen.findViewById(R.id.textTimer).getVisibility());
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.play_button, drawableOf(R.id.buttonPause));
		assertEquals(R.drawable.timer_button, drawableOf(R.id.buttonTimer));

		// The second open is a new screen instance, so its dialog can start from 0 minutes and
		// fade off only by reading the saved preferences.
		open(0);
		dialog = openTimerDialog();
		assertEquals(0, (int) ((TimePicker) dialog.findViewById(R.id.timePicker)).getCurrentMinute());
		assertFalse(((CheckBox) dialog.findViewById(R.id.checkBoxFadeOut)).isChecked());
	}

	@Test
	public void withoutAPlayerPauseVolumeTimerEndAndBackDoNotCrash() throws Exception {
		// No media info for the audio: MediaPlayer.create fails and returns null.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> null);
		open(0);

		// Each action here must simply not throw while the screen has no player; only the hidden
		// timer text is asserted.
		screen.findViewById(R.id.buttonPause).performClick();
		((SeekBar) screen.findViewById(R.id.seekBarVolume)).setProgress(240);
		AlertDialog dialog = openTimerDialog();
		((TimePicker) dialog.findViewById(R.id.timePicker)).setCurrentMinute(0);
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		waitForTimerTextOtherThan("0:00", 3000);
		assertEquals(View.GONE, screen.findViewById(R.id.textTimer).getVisibility());
		screen.findViewById(R.id.buttonBack).performClick();
		// Running the full teardown also covers the release path when there is no player.
		controller.pause().stop().destroy();
	}

	@Test
	public void backButtonClosesThePlayerAndPlaybackStops() {
		open(0);

		screen.findViewById(R.id.buttonBack).performClick();
		assertTrue(screen.isFinishing());
		controller.pause().stop().destroy();
		// After destroy, the shadow reports the player as STOPPED, so playback has ended along
		// with the screen.
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
	}
}
