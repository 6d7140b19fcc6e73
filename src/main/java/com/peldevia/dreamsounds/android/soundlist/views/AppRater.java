package com.peldevia.dreamsounds.android.soundlist.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app once it has been launched a few times, and opens its store page.
 */
public class AppRater {
	private static final String KEY_APP_RATER = "app_rater";
	private static final String KEY_LAUNCH_COUNT = "launch_count";
	private static final String KEY_DONT_SHOW_AGAIN = "dont_show_again";
	private static final int LAUNCHES_UNTIL_PROMPT = 5;

	/**
	 * Counts this launch, and shows the rating prompt once the count reaches LAUNCHES_UNTIL_PROMPT.
	 */
	public static void appLaunched(Context context){
		final SharedPreferences prefs = context.getSharedPreferences(KEY_APP_RATER, Context.MODE_PRIVATE);
		if(prefs.getBoolean(KEY_DONT_SHOW_AGAIN, false))
			return;
		int launchCount = prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1;
		prefs.edit().putInt(KEY_LAUNCH_COUNT, launchCount).commit();
		if(launchCount >= LAUNCHES_UNTIL_PROMPT)
			showRateDialog(context, prefs);
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs){
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle("Rate Dream Sounds");
		dialogBuilder.setMessage("If you enjoy Dream Sounds, please take a moment to rate it. Thanks for your support!");
		dialogBuilder.setPositiveButton("Rate", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which){
				prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).commit();
				leaveReview(context);
			}
		});
		// Later starts the count again, so the prompt comes back after as many launches.
		dialogBuilder.setNeutralButton("Later", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which){
				prefs.edit().putInt(KEY_LAUNCH_COUNT, 0).commit();
			}
		});
		dialogBuilder.setNegativeButton("No thanks", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which){
				prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).commit();
			}
		});
		dialogBuilder.show();
	}

	/**
	 * Opens the app's page in the store.
	 */
	public static void leaveReview(Context context){
		Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
		context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
