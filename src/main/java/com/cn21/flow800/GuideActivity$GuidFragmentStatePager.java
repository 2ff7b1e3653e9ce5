/*
 * Pager adapter that makes a fresh GuidFragment for each requested index and reports the
 * activity's pageCount as the page total, so pages 0 to pageCount-1 map one-to-one onto
 * guidePageImages.
 */
package com.cn21.flow800;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class GuideActivity$GuidFragmentStatePager extends FragmentStatePagerAdapter {

	final GuideActivity activity;
	public GuideActivity$GuidFragmentStatePager(GuideActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		GuideActivity$GuidFragment fragment = new GuideActivity$GuidFragment(this.activity);
		// The index is set before the fragment is attached, so onCreateView picks the matching
		// image.
		fragment.setPosition(position);
		return fragment;
	}

	@Override
	public int getCount() {
		return activity.pageCount;
	}
}
