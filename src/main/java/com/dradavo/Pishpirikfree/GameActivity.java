package com.dradavo.Pishpirikfree;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Full-screen activity that shows the game view.
 */
public class GameActivity extends Activity {
	
	/**
	 * Static so GameView can read the settings and write the high scores; assigned before the view
	 * is constructed.
	 */
	public static SharedPreferences preferences;
	/**
	 * The win or lose sound of the end screen, made by GameView.
	 */
	public static MediaPlayer mediaPlayerW;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = getSharedPreferences((getPackageName() + "_preferences"), MODE_PRIVATE);
		
		GameView gView = new GameView(this);
		gView.setKeepScreenOn(true);
		// Must run before setContentView, or the window feature cannot be requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(gView);
	}
}
