/*
 * Plays one sound full screen, picked by an index in the launching intent. It loads the sound's
 * artwork, description and raw audio, loops the audio, and toggles an animated control overlay
 * when the artwork is tapped. A sleep timer is set in a dialog whose hours, minutes and fade flag
 * are saved to preferences. The timer runs on a DreamTimer thread that counts down only while
 * audio plays, can step the volume seek bar toward zero and finally pauses playback on the UI
 * thread. isTimerSet, timer and areControlsDisplayed decide which views show and what the timer
 * button does.
 */
package com.peldevia.dreamsounds.android.player.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.TimePicker;

import com.peldevia.dreamsounds.android.R;
import com.peldevia.dreamsounds.android.common.models.Sound;
import com.peldevia.dreamsounds.android.common.models.TimeConstants;
import com.peldevia.dreamsounds.android.common.views.DreamSoundsActivity;

public class PlaySoundScreen extends DreamSoundsActivity {
	private static final String TAG = PlaySoundScreen.class.getName();
	/**
	 * Starting level for the static currentVolume until the user moves the slider.
	 */
	private static final float DEFAULT_VOLUME = 0.3f;
	private static final String KEY_TIMER_HOURS = "timer_hours";
	private static final String KEY_TIMER_MINUTES = "timer_mins";
	private static final String KEY_TIMER = "timer";
	private static final String KEY_TIMER_IS_SOUND_FADE_OUT_ACTIVE = "timer_is_fade_active";
	private static final int TIMER_DEFAULT_HOURS = 0;
	private static final int TIMER_DEFAULT_MINUTES = 5;
	private static final boolean TIMER_DEFAULT_FADE_ACTIVE = true;
	/**
	 * The seek bar runs from 0 to 480, and progress p maps to volume (p/480)^2.
	 */
	private static final int VOLUME_SEEKBAR_MAX_PROGRESS = 480;
	/**
	 * Static, so the volume last chosen carries over to the next player screen in the same
	 * process.
	 */
	private static float currentVolume = DEFAULT_VOLUME;
	
	private View controlContainer;
	
	//Services
	private MediaPlayer player;
	private DreamTimer timer = null;
	
	//Controls
	private ImageButton pauseButton;
	private ImageButton toggleTimerButton;
	private SeekBar volumeSeekBar;
	private TextView timerText;
	private TextView soundDescriptionText;
	
	private int userTimerHours;
	private int userTimerMinutes;
	/**
	 * True from startTimer until onTimerEnded; it decides whether the timer button cancels or
	 * opens the dialog, and whether showing or hiding controls also moves the timer text.
	 */
	private boolean isTimerSet = false;
	private boolean isSoundFadeOutActive;
	
	//App state
	private SharedPreferences prefs;
	private Sound sound;
	private boolean areControlsDisplayed = true;
	
	//Animations
	private Animation slideUpInAnimation;
	private Animation slideUpOutAnimation;
	private Animation slideDownInAnimation;
	private Animation slideDownOutAnimation;
	private Animation slideLeftInAnimation;
	private Animation slideRightOutAnimation;
	
	private int audioResId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //no title bar, layout not limited to the screen decorations
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
							 WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        
        setContentView(R.layout.player_screen);
        
        //Determine sound to play
        Intent intent = getIntent();
        // The index must be within Sound.DATA.
        int soundIndex = intent.getExtras().getInt("sound_index");
        sound = Sound.DATA[soundIndex];
        
        //load animations
        slideUpInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_in);
        slideUpOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_out);
        slideDownInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down_in);
        slideDownOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down_out);
        slideLeftInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
        slideRightOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
        
        //Load sound artwork
        int mainImageResId = getResources().getIdentifier(sound.getMainImageFilename(), "drawable", getPackageName());
		ImageView mainImageView = (ImageView)findViewById(R.id.imageMain);
		mainImageView.setImageResource(mainImageResId);
		mainImageView.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				if(areControlsDisplayed)
					hideControls();
				else
					showControls();
			}
		});
		
		//Initialise preferences containing the timer settings
		prefs = getSharedPreferences(KEY_TIMER, Context.MODE_PRIVATE);
		userTimerHours = prefs.getInt(KEY_TIMER_HOURS, TIMER_DEFAULT_HOURS);
		userTimerMinutes = prefs.getInt(KEY_TIMER_MINUTES, TIMER_DEFAULT_MINUTES);
        isSoundFadeOutActive = prefs.getBoolean(KEY_TIMER_IS_SOUND_FADE_OUT_ACTIVE, 
        								TIMER_DEFAULT_FADE_ACTIVE);
        Log.d(TAG, "Got timer preferences. Hours: " + userTimerHours + " mins: " + userTimerMinutes 
        		+ " fade? " + isSoundFadeOutActive);
        
		//Initialise the controls on top of the sound artwork
		initControls();
		
		//Create the media player for playback
		audioResId = getResources().getIdentifier(sound.getAudioFilename(), "raw", getPackageName());
		// MediaPlayer.create returns null on failure, so the listeners and the timer check player
		// for null before using it.
		player = MediaPlayer.create(this, audioResId);
		if(player == null){
			Log.e(TAG, "Could not create player");
		}else{
			// Applies the static volume, so a new screen starts at the level last chosen.
			player.setVolume(currentVolume, currentVolume);
			player.setLooping(true);
			player.start();
		}
    }
    
    @Override
    public void onResume(){
    	super.onResume();
    	// Controls start GONE from initControls and are animated in on every resume; this also
    	// clears the fullscreen flag set in initControls.
    	showControls();
    }

	private void initControls() {
		//Make controls invisible initially. Add onclick listener so they can't be clicked through to
		//the main image which shows/hides the whole control layout
		controlContainer = findViewById(R.id.controlContainer);
		controlContainer.setVisibility(View.GONE);
		controlContainer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {//Intentionally blank
			}
		});
		// Fullscreen goes with hidden controls; showControls clears it and hideControls sets it
		// again.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		initBackButton();
		
		initPauseButton();
		initTimerButton();
		
		initVolumeSeekBar();
		
		initTimerText();
		initSoundDescriptionText();
	}

	private void initBackButton() {
		ImageButton backButton = (ImageButton) findViewById(R.id.buttonBack);
		backButton.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				finish();
			}
		});
	}

	private void initPauseButton() {
		pauseButton = (ImageButton)findViewById(R.id.buttonPause);
		pauseButton.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				if(player == null)
					return;
				if(player.isPlaying())
					pausePlayback();
				else
					restartPlayback();
			}
		});
	}

	private void initTimerButton() {
		toggleTimerButton = (ImageButton) findViewById(R.id.buttonTimer);
		
		//Dialog displayed when setting a timer
		LayoutInflater factory = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		// The dialog is built once, so the picker is seeded from preferences only here and
		// otherwise keeps its last selection between openings.
		final View dialogLayout = factory.inflate(R.layout.timer_dialog, (ViewGroup) findViewById(R.id.timerRootView));
		
		final TimePicker timePicker = (TimePicker) dialogLayout.findViewById(R.id.timePicker);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(userTimerHours);
		timePicker.setCurrentMinute(userTimerMinutes);
		
		final CheckBox fadeOutCheckBox = (CheckBox) dialogLayout.findViewById(R.id.checkBoxFadeOut);
		fadeOutCheckBox.setChecked(isSoundFadeOutActive);
		
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle("Set timer");
		dialogBuilder.setNegativeButton("Cancel", null);
		dialogBuilder.setView(dialogLayout);
		DialogInterface.OnClickListener setTimerAction = new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which){
				// Clearing focus commits any value still being typed in the picker's fields before
				// it is read.
				timePicker.clearFocus();
				int hours = timePicker.getCurrentHour();
				int mins = timePicker.getCurrentMinute();
				isSoundFadeOutActive = fadeOutCheckBox.isChecked();
				
				//Save the user's timer preferences
				Editor editor = prefs.edit();
				editor.putInt(KEY_TIMER_HOURS, hours); // value to store
				editor.putInt(KEY_TIMER_MINUTES, mins); // value to store
				editor.putBoolean(KEY_TIMER_IS_SOUND_FADE_OUT_ACTIVE, isSoundFadeOutActive); // value to store
				// commit writes synchronously, so the values are stored before the timer starts.
				editor.commit();
				
				Log.d(TAG, "Setting timer to: " + hours + " hours " + mins + " mins. Fade out? " +
						isSoundFadeOutActive);
				startTimer(hours, mins);
			}
		};
		dialogBuilder.setPositiveButton("Set", setTimerAction);
		
		final AlertDialog timerDialog = dialogBuilder.create();
		
		toggleTimerButton.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				// While a timer runs, the same button cancels it instead of opening the dialog.
				if(isTimerSet){
					stopTimer();
				}else{
					timerDialog.show();
				}
			}
		});
	}

	private void initSoundDescriptionText() {
		soundDescriptionText = (TextView) findViewById(R.id.textSoundDescription);
		soundDescriptionText.setText(sound.getDescription());
		soundDescriptionText.setVisibility(View.GONE);
	}
	
	private void pausePlayback(){
		if(player != null)
			player.pause();
		// The icon switches to play even when there is no player.
		pauseButton.setImageResource(R.drawable.play_button);
	}
	
	private void restartPlayback(){
		player.start();
		pauseButton.setImageResource(R.drawable.pause_button);
	}
	
	private void startTimer(int hours, int mins){
		// The duration is in seconds, e.g. 1 h 30 min gives 1×SECONDS_IN_HOUR +
		// 30×SECONDS_IN_MINUTE.
		int timerDuration = hours * TimeConstants.SECONDS_IN_HOUR + mins * TimeConstants.SECONDS_IN_MINUTE;
		updateTimerText(timerDuration);
		// cancel only sets a flag, so the old thread exits at its next check, about a second later
		// at most, and does not keep fading alongside the new one.
		if(timer != null)
			timer.cancel();
		// A fresh thread is made each time because a Thread can be started only once.
		timer = new DreamTimer(timerDuration);
		timer.start();
		// Must be true before the branch below, since showControls shows the timer text only when
		// isTimerSet is set.
		isTimerSet = true;
		
		toggleTimerButton.setImageResource(R.drawable.timer_button_unset);
		
		if(areControlsDisplayed){
			timerText.setVisibility(View.VISIBLE);
			timerText.startAnimation(slideLeftInAnimation);
		}else{
			//We need to display both controls and timer. showControls() also displays the
			//timer text now that a timer is set
			showControls();
		}
	}
	
	private void stopTimer(){
		if(timer != null)
			timer.cancel();
		// Manual cancel reuses the expiry cleanup (hide text, reset icon, clear flag) but, unlike
		// natural expiry, leaves playback running.
		onTimerEnded();
	}
	
	/**
	 * Called either when a previously-set timer elapses, or when a set timer is manually
	 * cancelled.
	 */
	private void onTimerEnded(){
		timerText.setVisibility(View.GONE);
		timerText.startAnimation(slideRightOutAnimation);
		toggleTimerButton.setImageResource(R.drawable.timer_button);
		isTimerSet = false;
	}
	
	private void initVolumeSeekBar(){
		try{
			volumeSeekBar = (SeekBar) findViewById(R.id.seekBarVolume);
			volumeSeekBar.setMax(VOLUME_SEEKBAR_MAX_PROGRESS);
			// e.g. volume 0.3: sqrt gives about 0.5477, times 480 is about 262.9, truncated to
			// 262.
			int progress = convertVolumeToSeekBarProgress(currentVolume);
			Log.d(TAG, "Setting seek bar progress to: " + progress);
			volumeSeekBar.setProgress(progress);
			// The listener is attached after the initial setProgress, so that call does not change
			// the volume; later programmatic changes, including the fade steps, do reach it.
			volumeSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener(){
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
					currentVolume = convertSeekBarProgressToVolume(progress);
					Log.d(TAG, "Setting volume to: " + currentVolume);
					if(player != null)
						player.setVolume(currentVolume, currentVolume);
				}
				public void onStartTrackingTouch(SeekBar seekBar){
					
				}
				public void onStopTrackingTouch(SeekBar seekBar){
					
				}
			});
		}catch(Exception e){
			Log.e(TAG, "Error initializing controls", e);
			e.printStackTrace();
		}
	}
	
	private float convertSeekBarProgressToVolume(int progress){
		// Squaring gives finer control at low volume: progress 240 gives 0.5, then 0.25 volume.
		float volume = (float)progress / VOLUME_SEEKBAR_MAX_PROGRESS;
		return volume * volume;
	}
	
	private int convertVolumeToSeekBarProgress(float volume){
		// Inverse of the mapping above; truncation can land one step low, e.g. 262 maps back to
		// about 0.298 rather than 0.3.
		return (int) (VOLUME_SEEKBAR_MAX_PROGRESS * Math.sqrt(volume));
	}

	private void initTimerText() {
		timerText = (TextView)findViewById(R.id.textTimer);
		timerText.setVisibility(View.GONE);
	}
	
	/**
	 * Counts down in one-second sleeps on its own thread, reading player, volumeSeekBar and
	 * isSoundFadeOutActive from there, and posts every view change through runOnUiThread.
	 */
	private class DreamTimer extends Thread{
		private final int initialDurationInSeconds;
		/**
		 * volatile so a cancel set on the UI thread is seen by the loop and by the final posted
		 * runnable.
		 */
		private volatile boolean isCancelled = false;
		
		/**
		 * @param initialDurationInSeconds The length of time this timer should count down before
		 * ending.
		 */
		public DreamTimer(int initialDurationInSeconds){
			Log.d(TAG, "Creating timer with initial duration: " + initialDurationInSeconds + "s");
			this.initialDurationInSeconds = initialDurationInSeconds;
		}
		
		public void run(){
			Log.d(TAG, "Staring sound timer");
			float progressBarReduction = 0;
			// remaining is decremented only in the playing branch, so time spent paused does not
			// count down.
			for(int remaining = initialDurationInSeconds; remaining > 0;){
				if(player != null && player.isPlaying()){
					Log.d(TAG, "Remaining time is: " + remaining);
					if(isCancelled)
						return;
					if(isSoundFadeOutActive){
						int volumeProgress = volumeSeekBar.getProgress();
						// The step is the current progress spread over the seconds left,
						// recomputed each second, e.g. progress 480 with 240 s left gives 2 per
						// second; the cast below truncates the step to a whole number.
						progressBarReduction = (float)volumeProgress / (float)remaining;
						Log.d(TAG, "Current volume bar progress: " + volumeProgress + " Timer duration: " + remaining);
						Log.d(TAG, "Reducing progress bar by: " + progressBarReduction);
					}
					final int secondsRemaining = remaining;
					// Without fade the reduction stays 0, and this value is applied only when fade
					// is active.
					final int seekBarProgress = volumeSeekBar.getProgress() - 
													(int)progressBarReduction;
					runOnUiThread(new Runnable(){
						public void run(){
							if(isSoundFadeOutActive)
								volumeSeekBar.setProgress(seekBarProgress);
							updateTimerText(secondsRemaining);
						}
					});
					try{
						// An interrupt is ignored and the loop simply continues; only isCancelled
						// stops it.
						Thread.sleep(TimeConstants.MILLISECONDS_IN_SECOND);
					}catch(InterruptedException e){
						
					}
					remaining--;
				}else{
					//Playback paused: wait without counting down
					if(isCancelled)
						return;
					try{
						Thread.sleep(TimeConstants.MILLISECONDS_IN_SECOND);
					}catch(InterruptedException e){
						
					}
				}
			}
			// This runs only when the countdown reaches 0. Playback is paused rather than stopped,
			// so the pause button can resume it. A cancel made on the UI thread before this runs,
			// even in the last second, skips it.
			runOnUiThread(new Runnable(){
				public void run(){
					if(isCancelled)
						return;
					pausePlayback();
					onTimerEnded();
				}
			});
		}
		
		/**
		 * Only sets the flag; the thread notices it at its next check, and the final runnable
		 * checks it too.
		 */
		public void cancel(){
			isCancelled = true;
		}
	}
	
	public void onDestroy(){
		super.onDestroy();
		// Stopping the player and cancelling the timer keep the thread from pausing playback or
		// touching views after the activity is destroyed.
		if(player != null)
			player.stop();
		
		if(isTimerSet){
			timer.cancel();
			timer = null;
		}
	}
	
	/**
	 * Called when the controls should be made visible over the sound image.
	 */
	private void showControls(){
		Log.d(TAG, "Showing controls");
		// The timer text is shown only while a timer runs.
		if(isTimerSet)
			showTimerText();
			
		// Clearing FLAG_FULLSCREEN brings the status bar back while the controls are on screen.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		soundDescriptionText.setVisibility(View.VISIBLE);
		soundDescriptionText.startAnimation(slideDownInAnimation);
		
		controlContainer.setVisibility(View.VISIBLE);
		controlContainer.startAnimation(slideUpInAnimation);
		areControlsDisplayed = true;
	}

	/**
	 * Called when the controls should be made invisible over the sound image
	 */
	private void hideControls(){
		Log.d(TAG, "Hiding controls");
		if(isTimerSet)
			hideTimerText();
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		soundDescriptionText.setVisibility(View.GONE);
		soundDescriptionText.startAnimation(slideUpOutAnimation);
		controlContainer.setVisibility(View.GONE);
		controlContainer.startAnimation(slideDownOutAnimation);
		areControlsDisplayed = false;
	}
	
	private void showTimerText(){
		timerText.setVisibility(View.VISIBLE);
		timerText.startAnimation(slideLeftInAnimation);
	}
	
	private void hideTimerText(){
		timerText.setVisibility(View.GONE);
		timerText.startAnimation(slideRightOutAnimation);
	}
	
	private void updateTimerText(int timeRemainingInSeconds){
		// The seconds are formatted by TimeConstants.convertSecondsToTime; callers run on the UI
		// thread, including the timer thread's posted runnable.
		String timeRemaining = TimeConstants.convertSecondsToTime(timeRemainingInSeconds);
		timerText.setText(timeRemaining);
	}
}
