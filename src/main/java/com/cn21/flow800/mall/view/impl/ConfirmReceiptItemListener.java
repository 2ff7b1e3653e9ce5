/*
 * Reacts to a row's confirm-receipt button in the order list by logging the "order_confirmreceip"
 * event and asking OrderListActivity to show its confirm-arrival dialog for that row.
 */
package com.cn21.flow800.mall.view.impl;

import com.cn21.flow800.mall.bean.OnItemClickListener;
import com.cn21.flow800.mall.bean.OrderSummary;
import com.cn21.flow800.stat.StatisticsHelper;

class ConfirmReceiptItemListener implements OnItemClickListener {

    private final OrderListActivity activity;

    ConfirmReceiptItemListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position, Object obj) {
        confirmReceipt(position, (OrderSummary) obj);
    }

    public void confirmReceipt(final int position, final OrderSummary order) {
        StatisticsHelper.trackEvent(activity, "order_confirmreceip");
        // No request is sent here; the row index and the order are passed to the dialog.
        activity.showConfirmArrivalDialog(position, order);
    }
}
