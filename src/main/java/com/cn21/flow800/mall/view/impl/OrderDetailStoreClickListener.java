/*
 * Calls IntentRouter.openBrand with getMch_id() of activity.orderDetail and 2. orderDetail is read
 * at click time, so it must already be set by then.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class OrderDetailStoreClickListener implements View.OnClickListener {

    private final OrderDetailActivity activity;

    OrderDetailStoreClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentRouter.openBrand(activity, activity.orderDetail.getMch_id(), 2);  //打开店铺详情
    }
}
