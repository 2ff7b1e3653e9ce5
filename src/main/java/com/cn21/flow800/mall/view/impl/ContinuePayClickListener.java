/*
 * On the order detail screen's continue-pay button, logs "orderdetails_continuepay" and opens
 * ContinuePayActivity with the activity's current orderId as the "order_id" extra.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class ContinuePayClickListener implements View.OnClickListener {

    private final OrderDetailActivity activity;

    ContinuePayClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(activity, "orderdetails_continuepay");
        Intent intent = new Intent(activity, ContinuePayActivity.class);
        intent.putExtra("order_id", activity.orderId);
        // Started without asking for a result, unlike the list's continue-pay path, which uses
        // request code 1.
        activity.startActivity(intent);
    }
}
