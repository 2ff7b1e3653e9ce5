/*
 * Serves the given fragment list as the pages of a view pager, with titles from a fixed two-entry
 * array.
 */
package com.cn21.flow800.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 领取记录分页适配器
 */

public class GetRecordsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private final String[] titles = {"本月领取", "累积领取"};

    public GetRecordsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 and 1 have titles, so the fragment list is expected to hold at most two
        // pages.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
