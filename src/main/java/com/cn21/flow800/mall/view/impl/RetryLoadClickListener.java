/*
 * Retries the order list's first load after a network failure by resetting pageIndex and
 * totalCount to 0, loading from offset 0 and marking the activity busy.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

class RetryLoadClickListener implements View.OnClickListener {

    private final OrderListLoadCallback parent;

    RetryLoadClickListener(OrderListLoadCallback parent) { this.parent = parent; }

    @Override
    public void onClick(View v) {
        parent.activity.pageIndex = 0;
        parent.activity.totalCount = 0;
        parent.activity.loadOrders(parent.activity.pageIndex, parent.activity.pageSize);
        parent.activity.setBusy(true);
    }
}
