/*
 * Opens RefundProcessActivity for an order list row, passing the order id and the whole
 * OrderSummary; unlike its sibling row listeners, it logs no statistics event.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;

import com.cn21.flow800.mall.bean.OnItemClickListener;
import com.cn21.flow800.mall.bean.OrderSummary;

class RefundProcessItemListener implements OnItemClickListener {

    private final OrderListActivity activity;

    RefundProcessItemListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position, Object obj) {
        applyRefund(position, (OrderSummary) obj);
    }

    public void applyRefund(final int position, final OrderSummary order) {
        Intent intent = new Intent(activity, RefundProcessActivity.class);
        intent.putExtra("order_id", order.getOrder_id());
        // putExtra with this object compiles only if OrderSummary is Serializable or Parcelable.
        intent.putExtra("order_detail_lite", order);
        activity.startActivity(intent);
    }
}
