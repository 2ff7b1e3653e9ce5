/*
 * From an order list row, logs the "oder_storedetails" event and calls IntentRouter.openBrand with
 * that order's getMch_id() and 2.
 */
package com.cn21.flow800.mall.view.impl;

import com.cn21.flow800.mall.bean.OnItemClickListener;
import com.cn21.flow800.mall.bean.OrderSummary;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

class StoreDetailItemListener implements OnItemClickListener {
    private final OrderListActivity activity;

    StoreDetailItemListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position, Object obj) {
        // The item object is cast to OrderSummary, so any other type throws ClassCastException
        // before anything is logged.
        openStoreDetail(position, (OrderSummary) obj);
    }

    public void openStoreDetail(final int position, final OrderSummary order) {
        StatisticsHelper.trackEvent(activity, "oder_storedetails");
        IntentRouter.openBrand(activity, order.getMch_id(), 2);
    }
}
