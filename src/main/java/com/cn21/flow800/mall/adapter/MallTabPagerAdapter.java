/*
 * Pager adapter with no pages: getCount returns 0 and getItem returns null. Its protected
 * constructor passes null to FragmentPagerAdapter as the fragment manager.
 */
package com.cn21.flow800.mall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public class MallTabPagerAdapter extends FragmentPagerAdapter {
	protected MallTabPagerAdapter() {
		super(null);
		
	}

	@Override
	public Fragment getItem(int position) {
		return null;
	}

	@Override
	public int getCount() {
		return 0;
	}

}
