/*
 * Pager adapter that shows a list of ready-made views, one per page; the list starts empty, so the
 * pager has no pages until views are in it.
 */
package com.cn21.flow800.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HomePageAdapter extends PagerAdapter {

	private List<View> views = new ArrayList<View>();

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view itself is returned as the page key, which is why isViewFromObject only compares
		// the view with that key.
		container.addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view != null && view.equals(object);
	}
}
