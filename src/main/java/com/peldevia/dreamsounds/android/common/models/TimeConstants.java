package com.peldevia.dreamsounds.android.common.models;

public class TimeConstants {
	public static final int SECONDS_IN_HOUR = 60 * 60;
	public static final int MINUTES_IN_HOUR = 60;
	public static final int SECONDS_IN_MINUTE = 60;
	public static final int MILLISECONDS_IN_SECOND = 1000;
	
	/*
	 * Creates a formatted time string of seconds in the form H:MM:SS,
	 * or M:SS when there are no whole hours.
	 * (This function is not smart enough to differentiate between 00:XX:XX and XX:XX)
	 */
	public static String convertSecondsToTime(int timeInSeconds) {

		// Integer division drops partial units. For example, 3725 s gives 1 hour, 2 min and 5 s,
		// shown as "1:02:05", and 125 s gives "2:05".
		final int hours = timeInSeconds / SECONDS_IN_HOUR;
		
		final int mins = (timeInSeconds % SECONDS_IN_HOUR) / SECONDS_IN_MINUTE;
		
		final int secs =  (timeInSeconds % SECONDS_IN_HOUR) % SECONDS_IN_MINUTE;
		
		String display = "";

		String strMins = Integer.toString(mins);
		String strSecs = Integer.toString(secs);
		
		// Minutes get a leading zero only when an hour part comes before them.
		if(hours > 0){
			display += Integer.toString(hours) + ":";
			
			//Append a 0 in front of the minutes if they are less than 10 for aesthetics
			if(strMins.length() <= 1){
				strMins = "0" + strMins;
			}
		}
		
		// Append a 0 if there are < 10 seconds for aesthetics
		if(strSecs.length() == 1){
			strSecs = "0" + strSecs;
		}
		
		display += strMins + ":" + strSecs;

		return display;
	}
	
}
