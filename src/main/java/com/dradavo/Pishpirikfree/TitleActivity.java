package com.dradavo.Pishpirikfree;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Relays the UI thread to the title view
 * 
 */
public class TitleActivity extends Activity {
	
	/**
	 * Same preference file name as SettingsActivity and HighScoreActivity, so all three share the
	 * same values.
	 */
	public static SharedPreferences preferences;
	public static SoundPool soundPool;
	
	TitleView tView;

	/**
	 * Called onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Hardware volume keys adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		preferences = getSharedPreferences((getPackageName() + "_preferences"), MODE_PRIVATE);
		// Up to 10 simultaneous streams on the music stream; 0 is the sample-rate conversion
		// quality argument. A pool left by an earlier instance is released first.
		if (soundPool != null) soundPool.release();
		soundPool=new SoundPool(10, AudioManager.STREAM_MUSIC,0);
		
		
		tView = new TitleView(this);
		tView.setKeepScreenOn(true);
		// Must come before setContentView or the window feature cannot be requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(tView);
	}

	/**
	 * Called when the Activity is being resumed. Hides the loading
	 * indicator and redraws the title view.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Cleared on every resume, including returns from other activities, and the view is
		// redrawn to reflect it.
		TitleView.loadingIndicator = false;
		tView.invalidate();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	static boolean playMusic;
	

}
