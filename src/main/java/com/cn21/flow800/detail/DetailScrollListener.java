/*
 * Passes each new vertical scroll offset to the detail activity so it can update its title alpha;
 * the horizontal and old offsets are ignored.
 */
package com.cn21.flow800.detail;

import com.cn21.flow800.ui.view.FLScrollView;

class DetailScrollListener implements FLScrollView.ScrollListener {

    final DetailActivity activity;

    DetailScrollListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged2(FLScrollView scrollView, int x, int y, int oldx, int oldy) {
        activity.updateTitleAlpha(y);
    }
}
