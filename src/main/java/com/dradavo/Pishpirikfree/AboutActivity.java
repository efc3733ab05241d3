package com.dradavo.Pishpirikfree;

import android.app.Activity;
import android.os.Bundle;

/**
 * The About screen: a short text of what the app is.
 */
public class AboutActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
