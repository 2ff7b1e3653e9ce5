/*
 * Click handler that makes OrderDetailActivity fetch its order detail again on each tap and keeps
 * no state beyond the activity.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

class OrderDetailClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fetchOrderDetail();
    }
}
