package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.mall.bean.OrderSummary;

/**
 * Cancels one order (the cancel dialog's button) and keeps its position for updating the row.
 */
class OrderDeleteClickListener implements View.OnClickListener {

    final OrderListActivity activity;
    final OrderSummary order;
    final int position;

    OrderDeleteClickListener(OrderListActivity activity, OrderSummary order, int position) {
        this.activity = activity;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog("", null);
        activity.orderRequest.cancel(order.getOrder_id(), new DeleteOrderCallback(this));
    }
}
