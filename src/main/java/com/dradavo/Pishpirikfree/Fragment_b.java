/*
 * Inflates the fragment_b layout in onCreateView, without attaching it to the container so the
 * fragment host can add it, and keeps the result in viewB before returning it.
 */
package com.dradavo.Pishpirikfree;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment_b extends Fragment{

	 View viewB;

	   @Override
	   public View onCreateView(LayoutInflater inflater, ViewGroup container,
	      Bundle savedInstanceState) {

	     viewB = inflater.inflate(R.layout.fragment_b, container, false);

	    return viewB;    
	   }

	
	
}
