/*
 * Pins the format of convertSecondsToTime: seconds always have two digits, while minutes are
 * padded only once an hour part appears. For example, 3725 s is 1 h 2 min 5 s and becomes
 * "1:02:05", but 125 s becomes "2:05".
 */
package com.peldevia.dreamsounds.android.common.models;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeConstantsTest {

	@Test
	public void convertSecondsToTimePadsSecondsAlwaysAndMinutesOnlyAfterHours() {
		assertEquals("0:00", TimeConstants.convertSecondsToTime(0));
		assertEquals("2:05", TimeConstants.convertSecondsToTime(125));
		assertEquals("59:59", TimeConstants.convertSecondsToTime(3599));
		assertEquals("1:00:00", TimeConstants.convertSecondsToTime(3600));
		assertEquals("1:02:05", TimeConstants.convertSecondsToTime(3725));
		assertEquals("23:59:00", TimeConstants.convertSecondsToTime(23 * 3600 + 59 * 60));
	}
}
