/*
 * Keeps the home screen's tab bar and title bar in step with a ViewPager. While the user drags,
 * onPageScrolled cross-fades the selected layer of the current tab and its neighbour. When a page
 * is selected, highlightTab makes only that tab's layer opaque, and the title bar's operator area
 * is shown for pages 0 and 1 only. Selecting page 0 or 1 also reloads that tab fragment's cached
 * data, and selecting page 3 notifies TabNavigator.
 */
package com.cn21.flow800.listener;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.utils.AppLogger;
import com.cn21.flow800.utils.TabNavigator;
import com.cn21.flow800.ui.MainTabActivity;
import com.cn21.flow800.view.FLTabBarLayout;
import com.cn21.flow800.view.FLTitlebarView;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener{


    /**
     * True from a drag start (state 1) until idle (state 0), so fades run only for user-driven
     * scrolls, including the settle after release.
     */
    private boolean isScrolling = false;
    private MainTabActivity mainTabActivity;
    private ViewPager viewPager;
    private FLTabBarLayout tabBarLayout;
    private FLTitlebarView titleBarView;

    public HomePageChangeListener(MainTabActivity activity, ViewPager viewPager, FLTabBarLayout tabBarLayout, FLTitlebarView titleBarView) {
        mainTabActivity = activity;
        this.viewPager = viewPager;
        this.tabBarLayout = tabBarLayout;
        this.titleBarView = titleBarView;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        AppLogger.debug(this,"---onPageScrolled-->" + i + " " + v + " " + i1);
        // Here i is the leftmost visible page and v its offset fraction. If i is the current page,
        // the current tab fades to 1-v and the next to v; for example, v=0.3 gives 0.7 and 0.3.
        // Otherwise the current page lies to the right and the fades swap. Requiring i <= 2 keeps
        // i + 1 at most tab index 3.
        if(isScrolling) {
            if(i <= 2) {
                if (i == viewPager.getCurrentItem()) {
                    getTabView(viewPager.getCurrentItem()).setAlpha(1-v);
                    getTabView(i + 1).setAlpha(v);
                } //当前选中的tab位置
                else {
                    getTabView(viewPager.getCurrentItem()).setAlpha(v);
                    getTabView(i).setAlpha(1-v);
                }
            }
        }
    }

    private View getTabView(int position) {
        View view = tabBarLayout.getChildAt(position).findViewById(R.id.selectedLayout);
        return view;
    }


    @Override
    public void onPageSelected(int i) {
        AppLogger.debug(this,"---onPageSelected-->  " + i);
        int position = viewPager.getCurrentItem();

        highlightTab(position);

        if (position == 0 || position == 1) {
            titleBarView.setOperatorVisible(true);
            // Failures from the fragment getters or the cache loads are printed and ignored, so
            // the title bar and highlight changes above still take effect.
            try {
                if(position == 0) {
                    mainTabActivity.getFirstTabFragment().loadCachedData();
                } else if (position == 1) {
                    mainTabActivity.getSecondTabFragment().loadCachedData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (position == 3) {
                TabNavigator.onTabShown(mainTabActivity);
            }
            titleBarView.setOperatorVisible(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        AppLogger.debug(this,"---onPageScrollStateChanged-->" + i);
        // State 2 (settling) leaves the flag unchanged, so a fling keeps fading until the pager
        // goes idle.
        if(i == 1) {
            isScrolling = true;
        }
        if(i == 0) {
            isScrolling = false;
        }
    }

    /**
     * Sets alpha directly without animation; getTabView expects each tab child to contain a view
     * with the id selectedLayout.
     */
    public void highlightTab(int tarPosition) {
        int count = tabBarLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i != tarPosition) {
                getTabView(i).setAlpha(0);
            } else {
                getTabView(i).setAlpha(1);
            }
        }
    }

}
