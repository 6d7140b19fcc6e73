/*
 * Drives AppRater through repeated ChooseSoundScreen launches and answers its rating dialog.
 * Preferences start empty in each test, so the launch count starts at 0 and the prompt first
 * appears on the fifth launch. "Rate" and "No thanks" set the never-ask flag, so later launches
 * return before counting. "Later" resets the count, and the prompt returns five launches
 * afterwards.
 */
package com.peldevia.dreamsounds.android.soundlist.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	/** Launches the list screen this many times and returns the last one. */
	private static ChooseSoundScreen launch(int times) {
		// Returns null when times is 0.
		ChooseSoundScreen screen = null;
		for (int i = 0; i < times; i++) {
			// Resetting before each launch means prompt() afterwards reflects only the final
			// launch.
			ShadowAlertDialog.reset();
			screen = Robolectric.setupActivity(ChooseSoundScreen.class);
		}
		return screen;
	}

	private static AlertDialog prompt() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void choose(int button) {
		prompt().getButton(button).performClick();
		// Idling the main looper finishes the dialog's click and dismissal before checking what
		// was started.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void promptsOnTheFifthLaunchAndRateOpensTheStoreAndNeverAsksAgain() {
		launch(4);
		assertNull(prompt());

		ChooseSoundScreen screen = launch(1);
		assertEquals("Rate Dream Sounds", shadowOf(prompt()).getTitle().toString());
		choose(AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals("market://details?id=com.peldevia.dreamsounds.android", store.getDataString());

		// Ten more launches show nothing, because the flag stops appLaunched before it counts.
		launch(10);
		assertNull(prompt());
	}

	@Test
	public void laterAsksAgainAfterAsManyLaunches() {
		launch(5);
		choose(AlertDialog.BUTTON_NEUTRAL);

		// After "Later" the count restarts at 0: launches 1–4 reach counts 1–4 with no prompt, and
		// the fifth reaches 5 and prompts.
		launch(4);
		assertNull(prompt());
		launch(1);
		assertTrue(prompt().isShowing());
	}

	@Test
	public void noThanksNeverAsksAgain() {
		launch(5);
		choose(AlertDialog.BUTTON_NEGATIVE);

		launch(10);
		assertNull(prompt());
	}
}
