/*
 * Click handler for OrderDetailActivity that logs the orderdetails_confirmreceip statistics event
 * on every tap, then asks the activity to show its arrival dialog.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class ConfirmReceiptClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    ConfirmReceiptClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        StatisticsHelper.trackEvent(activity, "orderdetails_confirmreceip");

        activity.showArrivalDialog();
    }
}
