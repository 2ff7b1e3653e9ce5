/*
 * Keeps the brand screen's type in step with the ViewPager. Selecting page 0 sets type 1 and page
 * 1 sets type 2, each logging its own statistics event, and then the activity shows participants
 * for the current type.
 */
package com.cn21.flow800.ui;

import android.support.v4.view.ViewPager;

import com.cn21.flow800.stat.StatisticsHelper;

class BrandPageChangeListener implements ViewPager.OnPageChangeListener {
    final BrandActivity activity;

    BrandPageChangeListener(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // empty
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            // “主题”点击统计  -- TongJi
            activity.type = 1;
            StatisticsHelper.trackEvent(activity.context, "business_switchact");
        } else if (position == 1) { // “单品”点击统计  -- TongJi
            activity.type = 2;
            StatisticsHelper.trackEvent(activity.context, "business_switchgood");
        }
        // Pages beyond 1 leave type as it was, so selecting page 2 redisplays the previous type.
        activity.showParticipants(activity.type);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // empty
    }
}
