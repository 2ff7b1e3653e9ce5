package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.mall.bean.OrderSummary;

/**
 * Confirms receipt of one order (the confirm-arrival dialog's button) and keeps its list position so
 * the callback can update that row.
 */
class OrderListCancelClickListener implements View.OnClickListener {

    final OrderListActivity activity;
    final OrderSummary order;
    final int position;

    OrderListCancelClickListener(OrderListActivity activity, OrderSummary order, int position) {
        this.activity = activity;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Shows the progress dialog until one of the callback's handlers dismisses it through
        // showData.
        activity.showDialog("", null);
        activity.orderRequest.confirm(order.getOrder_id(), new CancelOrderCallback(this));
    }
}
