/*
 * Checks the sound list screen against Sound.DATA and its row taps. Each row is built through the
 * list's adapter and compared, in order, with that entry's name and a thumbnail drawable looked up
 * by name. Tapping a row must start PlaySoundScreen with the row's position as the "sound_index"
 * extra.
 */
package com.peldevia.dreamsounds.android.soundlist.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.peldevia.dreamsounds.android.R;
import com.peldevia.dreamsounds.android.common.models.Sound;
import com.peldevia.dreamsounds.android.player.views.PlaySoundScreen;

@RunWith(RobolectricTestRunner.class)
public class ChooseSoundScreenTest {

	@Test
	public void listsEverySoundInOrderWithItsNameAndThumbnail() {
		ChooseSoundScreen screen = Robolectric.setupActivity(ChooseSoundScreen.class);
		ListView list = (ListView) screen.findViewById(R.id.listViewInstalledSounds);
		ListAdapter adapter = list.getAdapter();

		// 21 is the number of entries that the list is expected to show from Sound.DATA.
		assertEquals(21, adapter.getCount());
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null as the recycled view makes the adapter inflate a fresh row for each
			// position.
			View row = adapter.getView(i, null, list);
			assertEquals(Sound.DATA[i].getName(), ((TextView) row.findViewById(R.id.textSoundName)).getText().toString());
			// The thumbnail resource name is the sound's filename in lower case plus "_thumb", so
			// the expected ID is found by name and compared with the drawable's source.
			int thumbId = screen.getResources().getIdentifier(Sound.DATA[i].getFilename().toLowerCase() + "_thumb",
					"drawable", screen.getPackageName());
			ImageView thumb = (ImageView) row.findViewById(R.id.imageSoundThumbnail);
			assertEquals(thumbId, shadowOf(thumb.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void tappingARowStartsThePlayerWithThatSoundIndex() {
		ChooseSoundScreen screen = Robolectric.setupActivity(ChooseSoundScreen.class);
		ListView list = (ListView) screen.findViewById(R.id.listViewInstalledSounds);

		// Position 3 must arrive unchanged as the sound index; the -1 default below would reveal a
		// missing extra.
		shadowOf(list).performItemClick(3);

		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(PlaySoundScreen.class.getName(), started.getComponent().getClassName());
		assertEquals(3, started.getIntExtra("sound_index", -1));
	}
}
