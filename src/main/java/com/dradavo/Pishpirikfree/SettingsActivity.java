/*
 * Opens the same private preferences file the other activities use, publishes it through a static
 * field for SetingsView, and shows that view full screen.
 */
package com.dradavo.Pishpirikfree;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Relays the UI thread to SetingsView
 *
 */
public class SettingsActivity extends Activity {
	public static SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Assigned before the view is constructed, because SetingsView reads the deck, difficulty
		// and sound settings from it in its constructor.
		preferences = getSharedPreferences((getPackageName() + "_preferences"), MODE_PRIVATE);
		
		SetingsView setingsView = new SetingsView(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(setingsView);	
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		//used in TitleView to play music if it can
		TitleView.music=preferences.getBoolean("music", true);
	}
	
	@Override
    protected void onResume() {
        super.onResume();
    }
	
}
