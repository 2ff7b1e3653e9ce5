/*
 * Reacts to a row's cancel button in the order list by logging "order_ordercancel" and asking
 * OrderListActivity to show its cancel dialog for that row and order.
 */
package com.cn21.flow800.mall.view.impl;

import com.cn21.flow800.mall.bean.OnItemClickListener;
import com.cn21.flow800.mall.bean.OrderSummary;
import com.cn21.flow800.stat.StatisticsHelper;

class OrderCancelItemListener implements OnItemClickListener {

    private final OrderListActivity activity;

    OrderCancelItemListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position, Object obj) {
        cancelOrder(position, (OrderSummary) obj);
    }

    public void cancelOrder(final int position, final OrderSummary order) {
        StatisticsHelper.trackEvent(activity, "order_ordercancel");
        // Only opens the dialog; no cancel request is sent from here.
        activity.showCancelDialog(position, order);
    }
}
