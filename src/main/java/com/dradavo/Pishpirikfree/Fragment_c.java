/*
 * Inflates the fragment_c layout in onCreateView, without attaching it to the container so the
 * fragment host can add it, and keeps the result in viewC before returning it.
 */
package com.dradavo.Pishpirikfree;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment_c extends Fragment{

	View viewC;

	   @Override
	   public View onCreateView(LayoutInflater inflater, ViewGroup container,
	      Bundle savedInstanceState) {

	     viewC = inflater.inflate(R.layout.fragment_c, container, false);

	    return viewC;    
	   }

	
	
}
