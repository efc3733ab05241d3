/*
 * Inflates the fragment_a layout in onCreateView, without attaching it to the container so the
 * fragment host can add it, and keeps the result in viewA before returning it.
 */
package com.dradavo.Pishpirikfree;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment_a extends Fragment{
	
	 View viewA;

	   @Override
	   public View onCreateView(LayoutInflater inflater, ViewGroup container,
	      Bundle savedInstanceState) {

	     viewA = inflater.inflate(R.layout.fragment_a, container, false);

	    return viewA;    
	   }

	
	
}
