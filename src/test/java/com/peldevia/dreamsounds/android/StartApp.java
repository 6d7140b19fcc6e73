/*
 * Opens the app the way the phone's launcher would, prints the name of each sound in the list and
 * saves a PNG of the window. It finds the launcher activity through the manifest's launch intent
 * rather than naming a class. The class's native graphics mode is what makes drawing the decor
 * view produce real pixels.
 */
package com.peldevia.dreamsounds.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.peldevia.dreamsounds.android.common.models.Sound;

/**
 * The README's start: opens the app as the phone's launcher would, prints the sounds that its list
 * holds and saves a picture of the screen to target/screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry; with no such entry it would
		// be null and the next line would throw.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcherActivity =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs the activity through create, start and resume, so the list is filled and
		// the window is laid out before it is read.
		Activity screen = Robolectric.buildActivity(launcherActivity, launch).setup().get();

		ListView list = (ListView) screen.findViewById(R.id.listViewInstalledSounds);
		for (int i = 0; i < list.getCount(); i++)
			System.out.println(((Sound) list.getItemAtPosition(i)).getName());

		View root = screen.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; a width or height of 0 would make
		// createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// The path is relative to the working directory, so the target folder must already exist
		// there.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved a picture of the screen to target/screen.png");
	}
}
