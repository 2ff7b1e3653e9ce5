/*
 * Each tab gets its own listener holding a fixed index, and a click selects the matching pager
 * page.
 */
package com.cn21.flow800.ui.view;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final PagerSlidingTabStrip strip;
    final int position;

    TabClickListener(PagerSlidingTabStrip pagerSlidingTabStrip, int indexPostion) {
        strip = pagerSlidingTabStrip;
        position = indexPostion;
    }

    @Override
    public void onClick(View v) {
        strip.pager.setCurrentItem(position);
    }
}
