/*
 * Fails if any preview image filename in Sound.DATA has no matching field in R.drawable, because
 * getField then throws NoSuchFieldException.
 */
package com.peldevia.dreamsounds.android.common.models;

import org.junit.Test;

import com.peldevia.dreamsounds.android.R;

public class SoundTest {

	@Test
	public void everySoundsPreviewImageFilenameNamesADrawable() throws Exception {
		for (Sound sound : Sound.DATA)
			R.drawable.class.getField(sound.getPreviewImageFilename());
	}
}
