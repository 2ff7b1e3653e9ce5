package com.cn21.flow800.ui;

import android.support.v4.view.ViewPager;

/**
 * Keeps the guide's page indicator and buttons in step with the page the pager has selected.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

	final GuideActivity activity;
	
	GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int arg0) {
		// Indicator points are updated before the buttons, and both get the same selected index.
		activity.updatePoints(arg0);
		activity.updateButtons(arg0);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

}
