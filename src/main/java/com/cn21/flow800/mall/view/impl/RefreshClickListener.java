/*
 * Reloads the order list from the activity's current pageIndex, which after a successful load is
 * the server's next offset.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    private final OrderListActivity activity;

    RefreshClickListener(OrderListActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.loadOrders(activity.pageIndex, activity.pageSize);
    }
}
