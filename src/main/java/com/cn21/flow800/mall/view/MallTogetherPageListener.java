/*
 * Page-change listener that takes no action on scroll, scroll-state or selection events. In
 * onPageSelected every position reaches the default branch.
 */
package com.cn21.flow800.mall.view;

import android.support.v4.view.ViewPager;

class MallTogetherPageListener implements ViewPager.OnPageChangeListener {
    final MallTogetherFragment fragment;

    MallTogetherPageListener(MallTogetherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // No case labels exist, so every position, including zero and any out-of-range value, goes
        // to default.
        switch (position) {
            default:
                break;

        }
    }
}
