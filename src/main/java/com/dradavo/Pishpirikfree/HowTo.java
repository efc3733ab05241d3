/*
 * Shows the how_to layout and gives its ViewPager an adapter from ViewPagerAdapter, backed by the
 * support fragment manager, so the pages turn by swiping.
 */
package com.dradavo.Pishpirikfree;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

/**
 * How To Play: three pages, turned by swiping.
 */
public class HowTo extends FragmentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.how_to);
		
		ViewPager pager = findViewById(R.id.pager);
		pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
	}
}
