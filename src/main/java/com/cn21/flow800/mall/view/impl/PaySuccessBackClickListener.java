/*
 * Logs the "paysuccess_backmall" event, then finishes the success screen unless the order is goods
 * type 2 and showNoticeDialog reports that the dialog was shown.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class PaySuccessBackClickListener implements View.OnClickListener {
    private final PaySuccessActivity activity;

    PaySuccessBackClickListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StatisticsHelper.trackEvent(this.activity, "paysuccess_backmall");
        // Short-circuit order matters: showNoticeDialog(false) runs only for a non-null order of
        // goods type 2. If it returns true, the screen stays open.
        if (this.activity.order == null || 2 != this.activity.order.getGoods_type()
                || !this.activity.showNoticeDialog(false))
            this.activity.finish();
    }
}
