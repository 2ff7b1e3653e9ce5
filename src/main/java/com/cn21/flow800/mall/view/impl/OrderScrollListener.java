/*
 * Forwards each scroll change of an FLScrollView to OrderDetailActivity so it can update its title
 * alpha; only the new vertical offset is passed, and x and the old offsets are ignored.
 */
package com.cn21.flow800.mall.view.impl;

import com.cn21.flow800.ui.view.FLScrollView;

class OrderScrollListener implements FLScrollView.ScrollListener {

    final OrderDetailActivity activity;

    OrderScrollListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged2(FLScrollView scrollView, int x, int scrollY, int oldX, int oldY) {

        activity.updateTitleAlpha(scrollY);
    }
}
