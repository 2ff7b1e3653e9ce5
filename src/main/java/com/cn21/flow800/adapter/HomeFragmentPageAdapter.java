/*
 * Serves the fragments of a list as ViewPager pages: the page count and each page come straight
 * from the list held since construction, so that list must not be null and each position must
 * index it.
 */
package com.cn21.flow800.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class HomeFragmentPageAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments;

    public HomeFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
