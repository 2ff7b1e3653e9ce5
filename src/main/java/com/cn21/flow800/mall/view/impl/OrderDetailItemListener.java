/*
 * From an order list row, logs "order_orderdetails" and opens OrderDetailActivity for that order
 * with request code 1.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;

import com.cn21.flow800.mall.bean.OnItemClickListener;
import com.cn21.flow800.mall.bean.OrderSummary;
import com.cn21.flow800.stat.StatisticsHelper;

class OrderDetailItemListener implements OnItemClickListener {

    private final OrderListActivity activity;

    OrderDetailItemListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position, Object obj) {
        openOrderDetail(position, (OrderSummary) obj);
    }

    public void openOrderDetail(final int position, final OrderSummary order) {
        StatisticsHelper.trackEvent(activity, "order_orderdetails");
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        // Both the row index, as "order_position", and the order id go into the intent, so the
        // detail screen receives which list row it came from as well as the order id.
        intent.putExtra("order_position", position);
        intent.putExtra("order_id", order.getOrder_id());
        activity.startActivityForResult(intent, 1);
    }
}
