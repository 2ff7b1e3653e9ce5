/*
 * From an order list row, logs "order_continuepay" and opens ContinuePayActivity for that row's
 * order, passing its id as "order_id".
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;

import com.cn21.flow800.mall.bean.OnItemClickListener;
import com.cn21.flow800.mall.bean.OrderSummary;
import com.cn21.flow800.stat.StatisticsHelper;

class ContinuePayItemListener implements OnItemClickListener {

    private final OrderListActivity activity;

    ContinuePayItemListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position, Object obj) {
        continuePay(position, (OrderSummary) obj);
    }

    public void continuePay(final int position, final OrderSummary order) {
        StatisticsHelper.trackEvent(activity, "order_continuepay");
        Intent intent = new Intent(activity, ContinuePayActivity.class);
        intent.putExtra("order_id", order.getOrder_id());
        // Request code 1 is also used by OrderDetailItemListener, so OrderListActivity gets both
        // results back under the same code.
        activity.startActivityForResult(intent, 1);
    }
}
