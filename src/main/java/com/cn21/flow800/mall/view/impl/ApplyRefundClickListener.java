/*
 * Handles a tap on the refund-reason control of ApplyRefundActivity: it records the
 * applyrefund_refundreason statistics event, then asks the activity to show its reason dialog.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class ApplyRefundClickListener implements View.OnClickListener {

    final ApplyRefundActivity activity;

    ApplyRefundClickListener(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        StatisticsHelper.trackEvent(activity, "applyrefund_refundreason");

        activity.showReasonDialog();
    }
}
