/*
 * Keeps a home ViewPager and its tab bar in step. Each tab child holds a selectedLayout and a
 * normalLayout whose alphas are crossfaded. onPageScrollStateChanged sets isDragging, which lets
 * onPageScrolled blend the two tabs under a user drag by the scroll offset. onPageSelected then
 * snaps every tab with selectTab, logs a statistics event for pages 0 to 3, and reloads the
 * fragment on page 3.
 */
package com.cn21.flow800.ui.listener;

import android.support.v4.view.ViewPager;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.HomeFragmentPageAdapter;
import com.cn21.flow800.fragment.TabMineFragment;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.MainTabActivity;
import com.cn21.flow800.ui.view.FLTabBarLayout;
import com.cn21.flow800.util.Logger;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {

	private MainTabActivity activity;
	private ViewPager viewPager;
	private FLTabBarLayout tabBar;
	/**
	 * Set when a drag starts and cleared only at idle, so it stays true while the pager settles
	 * after release.
	 */
	private boolean isDragging = false;

	public HomePageChangeListener(MainTabActivity activity, ViewPager viewPager, FLTabBarLayout tabBar) {
		this.activity = activity;
		this.viewPager = viewPager;
		this.tabBar = tabBar;
	}

	@Override
	public void onPageSelected(int position) {
		int selectedPos = viewPager.getCurrentItem();
		selectTab(selectedPos);
		switch (selectedPos) {
		case 0: // 活动
			StatisticsHelper.trackEvent(activity, "tab_act");
			break;

		case 1: // 商城
			StatisticsHelper.trackEvent(activity, "tab_mall");
			break;
		case 2: // 发现
			StatisticsHelper.trackEvent(activity, "tab_find");
			break;

		case 3: // 我的
			StatisticsHelper.trackEvent(activity, "tab_my");

			try {
				// Any failure here, such as an adapter or item of another type, is logged and the
				// selection still completes.
				TabMineFragment tabMineFragment = (TabMineFragment) ((HomeFragmentPageAdapter) viewPager.getAdapter()).getItem(selectedPos);
				tabMineFragment.reloadData();
			} catch (Exception e) {
				Logger.logException(e);
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// position is the left page of the pair on screen, and position <= 2 keeps position + 1 at
		// most 3. Example: with current 1, dragging back gives position 0 and offset 0.3, so tab 1
		// gets alpha 0.3 and tab 0 gets 0.7.
		if (isDragging && position <= 2) {
			if (position == viewPager.getCurrentItem()) {
				setTabAlpha(viewPager.getCurrentItem(), 1.0f - positionOffset);
				setTabAlpha((position + 1), positionOffset);
			} else {
				setTabAlpha(viewPager.getCurrentItem(), positionOffset);
				setTabAlpha(position, 1.0f - positionOffset);
			}
		}
	}

	/**
	 * A percent of 1 shows only the selected look, 0 shows only the normal one, and values in
	 * between blend them.
	 */
	private void setTabAlpha(int childIndex, float percent) {
		tabBar.getChildAt(childIndex).findViewById(R.id.selectedLayout).setAlpha(percent);
		tabBar.getChildAt(childIndex).findViewById(R.id.normalLayout).setAlpha(1 - percent);
	}

	private void setTabSelected(int childIndex, boolean selected) {
		tabBar.getChildAt(childIndex).findViewById(R.id.selectedLayout).setAlpha(selected ? 1.0f : 0.0f);
		tabBar.getChildAt(childIndex).findViewById(R.id.normalLayout).setAlpha(selected ? 0.0f : 1.0f);

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// 1 正在滑动
		// 0 什么都没做
		if (state == 1) {
			isDragging = true;
		}

		if (state == 0) {
			isDragging = false;
		}
	}

	public void selectTab(int position) {
		int child_count = tabBar.getChildCount();
		for (int i = 0; i < child_count; i++) {
			setTabSelected(i, i == position);
		}
	}
}
