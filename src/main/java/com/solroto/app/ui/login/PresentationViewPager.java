/*
 * Gives the login screen's pager four PresentationFragment pages, each built from its position.
 * Being a state adapter, it can drop off-screen fragments and rebuild them later from their saved
 * arguments.
 */
package com.solroto.app.ui.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PresentationViewPager extends FragmentStatePagerAdapter {

    final int NUM_PAGES = 4;

    public PresentationViewPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return PresentationFragment.getInstance(position);
    }

    @Override
    public int getCount() {
        return NUM_PAGES;
    }
}
