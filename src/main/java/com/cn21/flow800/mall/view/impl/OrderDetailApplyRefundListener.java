package com.cn21.flow800.mall.view.impl;

import android.content.Intent;
import android.view.View;

/**
 * Opens the refund form for the order shown in the detail activity; the form's result (request 1)
 * carries the new order status back to onActivityResult.
 */
class OrderDetailApplyRefundListener implements View.OnClickListener {

    private final OrderDetailActivity activity;

    OrderDetailApplyRefundListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ApplyRefundActivity.class);
        // These extra keys must match the ones ApplyRefundActivity reads.
        intent.putExtra("goods_detail", activity.orderDetail);
        intent.putExtra("order_id", activity.orderId);
        // Request code 1 is the one onActivityResult matches before it reads the new order status.
        activity.startActivityForResult(intent, 1);
    }
}
