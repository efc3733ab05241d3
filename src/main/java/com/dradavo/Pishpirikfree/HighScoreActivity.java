/*
 * Full-screen activity that opens the app's private preferences file and shows a HighScoreView
 * with the screen kept on.
 */
package com.dradavo.Pishpirikfree;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class HighScoreActivity extends Activity {
    
	public static SharedPreferences preferences;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be assigned before the view below is built, because HighScoreView's constructor
		// reads its three scores from this static field.
		preferences = getSharedPreferences((getPackageName() + "_preferences"), MODE_PRIVATE);
		
		HighScoreView hView = new HighScoreView(this);
		hView.setKeepScreenOn(true);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(hView);        
	}
	
    @Override
    public void onPause() {
        super.onPause();  
    }

    @Override
    public void onResume() {
        super.onResume();
    }
	
}
