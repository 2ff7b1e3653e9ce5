/*
 * Scroll callback that passes the scroll view's vertical offset to the activity's
 * updateTitleAlpha.
 */
package com.cn21.flow800.mall.view;

import com.cn21.flow800.ui.view.FLScrollView;

class GoodsDetailScrollListener implements FLScrollView.ScrollListener {

    final GoodsDetailActivity activity;

    GoodsDetailScrollListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged2(FLScrollView v, int l, int t, int oldl, int oldt) {
        // Only the new vertical offset t is used. Horizontal and previous offsets are ignored.
        activity.updateTitleAlpha(t);
    }
}
