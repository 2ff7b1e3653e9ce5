/*
 * Keeps the gallery's indicator and page info in step with the ViewPager. Each page selection
 * passes the new position to both, and the scroll callbacks do nothing.
 */
package com.cn21.flow800.fragment;

import android.support.v4.view.ViewPager;

class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {

    final GalleryFragment fragment;

    GalleryPageChangeListener(GalleryFragment frg) {
        this.fragment = frg;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // The point indicator is updated before the page info, both with the same selected
        // position.
        fragment.selectPoint(position);
        fragment.showPageInfo(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
