/*
 * Pull-to-refresh and load-more handler for the special-sale list; refresh restarts at offset 0.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.ui.view.XListView;

class SpecialSaleListRefreshListener implements XListView.OnRefreshListener {
    final SpecialSaleActivity activity;

    SpecialSaleListRefreshListener(SpecialSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.offset = 0;
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        // Rounds up to the next page start: with count 10, offset 10 becomes 20 and 15 also
        // becomes 20; count must not be 0.
        activity.offset = (activity.offset / activity.count + 1)
                * activity.count;
        activity.loadData(false);
    }
}
