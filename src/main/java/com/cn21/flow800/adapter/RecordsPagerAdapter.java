/*
 * Serves a fixed list of fragments as pager pages, with titles read from a parallel array at the
 * same index; the titles array must be at least as long as the fragment list. The protected
 * no-argument constructor leaves both null, giving zero pages.
 */
package com.cn21.flow800.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class RecordsPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;
	
	private String[] titles;
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public Fragment getItem(int position) {
		return  fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

	protected RecordsPagerAdapter() {
		super(null);
	}

	public RecordsPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}
}
