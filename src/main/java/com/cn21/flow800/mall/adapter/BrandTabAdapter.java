/*
 * Pager adapter that serves the given Fragment list as pages, with page titles from a parallel
 * String list.
 */
package com.cn21.flow800.mall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 品牌Tab的Fragment适配器
 * 
 */
public class BrandTabAdapter extends FragmentPagerAdapter {

	// Fragment集合
	private List<Fragment> fragments;
	private List<String> titles;

	public BrandTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
		// Page count follows titles, so fragments needs at least as many entries, or getItem
		// throws for the extra positions.
		return titles.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo wraps out-of-range positions; with 3 titles, position 4 shows titles.get(1).
		return titles.get(position % titles.size());
	}

}
