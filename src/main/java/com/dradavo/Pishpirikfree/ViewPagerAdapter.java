/*
 * Supplies a fixed set of three pages to a ViewPager, building a new Fragment_a, Fragment_b or
 * Fragment_c for positions 0, 1 and 2.
 */
package com.dradavo.Pishpirikfree;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ViewPagerAdapter extends FragmentPagerAdapter {

   /**
    * Must match the cases in getItem; any position outside 0 to 2 gets null.
    */
   final int PAGE_COUNT = 3;

   public ViewPagerAdapter(FragmentManager fm) {
      super(fm);
   }

   @Override
   public int getCount() {
      return PAGE_COUNT;
   }

   @Override
   public Fragment getItem(int position) {
      Fragment fragment = null;

      switch (position) {
         case 0:
            fragment = new Fragment_a();
            break;
         case 1:
            fragment = new Fragment_b();
            break;
         case 2:
            fragment = new Fragment_c();
            break;
      }
      return fragment;
   }

}
