/*
 * Serves a list of fragments as the pages of a ViewPager, with one tab title per page taken from a
 * parallel array of titles.
 */
package com.cn21.flow800.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 用于tab+viewpaget的fragment
 **/
public class BasePagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;

    //tab标题
    private String[] titles = {  "列表"};

    public BasePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Titles are matched to pages by index, so the array needs an entry for every fragment
        // position.
        return titles[position];
    }
}
