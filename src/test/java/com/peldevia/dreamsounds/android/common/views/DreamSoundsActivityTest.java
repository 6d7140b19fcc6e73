/*
 * Checks the shared options menu and the support, credits and store links from the list screen.
 * Each menu test picks an item through the shadow options menu and inspects the intent that the
 * item starts. The About test then builds AboutScreen from that same intent and clicks both of its
 * buttons.
 */
package com.peldevia.dreamsounds.android.common.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.peldevia.dreamsounds.android.R;
import com.peldevia.dreamsounds.android.soundlist.views.ChooseSoundScreen;

@RunWith(RobolectricTestRunner.class)
public class DreamSoundsActivityTest {

	/**
	 * Asserts the item's title first, so a wrong ID or title fails before anything is started, and
	 * then returns the next activity started.
	 */
	private static Intent chooseFromMenu(Activity screen, int itemId, String title) {
		Menu menu = shadowOf(screen).getOptionsMenu();
		assertEquals(title, menu.findItem(itemId).getTitle().toString());
		menu.performIdentifierAction(itemId, 0);
		return shadowOf(screen).getNextStartedActivity();
	}

	/**
	 * The mailto intent travels inside a chooser as EXTRA_INTENT; the subject's spaces appear as
	 * %20 in the data string.
	 */
	private static void assertSupportEmailChooser(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:support@sleepapps.example?subject=Dream%20Sounds%20support%20enquiry",
				email.getDataString());
	}

	@Test
	public void aboutOpensTheAboutScreenWithTheVersionAndItsButtons() {
		ChooseSoundScreen list = Robolectric.setupActivity(ChooseSoundScreen.class);
		Intent about = chooseFromMenu(list, R.id.menuItemAbout, "About");
		assertEquals(AboutScreen.class.getName(), about.getComponent().getClassName());

		// Building from the menu's own intent checks the screen as it would actually be reached.
		AboutScreen screen = Robolectric.buildActivity(AboutScreen.class, about).setup().get();
		// Expects the versionName that the test build reports for the package.
		assertEquals("Version 1.0", ((TextView) screen.findViewById(R.id.textVersion)).getText().toString());

		screen.findViewById(R.id.buttonViewCredits).performClick();
		// getNextStartedActivity consumes intents in order, so each click's intent is read right
		// after that click.
		Intent credits = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, credits.getAction());
		assertEquals(DreamSoundsActivity.CREDITS_URL, credits.getDataString());

		screen.findViewById(R.id.buttonEmailSupport).performClick();
		assertSupportEmailChooser(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void contactSupportOpensAnEmailChooser() {
		ChooseSoundScreen list = Robolectric.setupActivity(ChooseSoundScreen.class);
		assertSupportEmailChooser(chooseFromMenu(list, R.id.menuItemContactSupport, "Contact support"));
	}

	@Test
	public void leaveAReviewOpensTheStorePage() {
		ChooseSoundScreen list = Robolectric.setupActivity(ChooseSoundScreen.class);
		Intent store = chooseFromMenu(list, R.id.menuItemLeaveReview, "Leave a review");
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store URI ends with the package name, here the app's own.
		assertEquals("market://details?id=com.peldevia.dreamsounds.android", store.getDataString());
	}
}
