/*
 * Adapter that makes one ImageDetailFragment per URL in activity.imageUrls and counts pages by
 * that list's size. The activity field must be assigned before the pager asks for items or the
 * count.
 */
package com.cn21.flow800;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cn21.flow800.fragment.ImageDetailFragment;

public class LargeImageActivity$MyFragmentStatePager extends FragmentStatePagerAdapter {
	LargeImageActivity activity;
	@Override
	public Fragment getItem(int position) {
		Fragment fragment = ImageDetailFragment.newInstance(activity.imageUrls.get(position));
		return fragment;
	}

	@Override
	public int getCount() {
		return activity.imageUrls.size();
	}

	protected LargeImageActivity$MyFragmentStatePager() {
		super(null);
	}
}
