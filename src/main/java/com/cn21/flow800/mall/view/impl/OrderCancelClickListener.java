package com.cn21.flow800.mall.view.impl;

import android.view.View;

/**
 * Confirms receipt of the order through the activity's presenter (the confirm-arrival dialog's button).
 */
class OrderCancelClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderCancelClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.showRetry();
    }
}
