/*
 * Handles a click on the apply-refund phone view by logging the "applyrefund_phonenumber"
 * statistics event, with ApplyRefundActivity as context; nothing else happens.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class ApplyRefundPhoneClickListener implements View.OnClickListener {

    private final ApplyRefundActivity activity;

    ApplyRefundPhoneClickListener(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StatisticsHelper.trackEvent(activity, "applyrefund_phonenumber");
    }
}
