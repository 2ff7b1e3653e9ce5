/*
 * Page listener for the ViewPager of FavoriteActivity that records one statistics event per
 * selected page: pages 0, 1 and 2 map to the act, good and business events, and any other page
 * records nothing. Scroll progress and scroll state changes are ignored.
 */
package com.cn21.flow800.ui;

import android.support.v4.view.ViewPager;

import com.cn21.flow800.stat.StatisticsHelper;

class FavoritePageChangeListener implements ViewPager.OnPageChangeListener {
            final FavoriteActivity activity;

            FavoritePageChangeListener(FavoriteActivity activity) {
                this.activity = activity;
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The event names are tied to page order, so reordering the pager's pages requires
                // changing these cases too.
                switch (position) {
                    case 0:
                        StatisticsHelper.trackEvent(activity.context, "mycollect_act");
                        break;
                    case 1:
                        StatisticsHelper.trackEvent(activity.context, "mycollect_good");
                        break;
                    case 2:
                        StatisticsHelper.trackEvent(activity.context, "mycollect_business");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }
