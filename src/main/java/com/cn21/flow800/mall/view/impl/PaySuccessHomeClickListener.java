/*
 * Opens the exclusive-flow list through IntentRouter, then finishes the payment-success activity
 * so that it leaves the back stack.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class PaySuccessHomeClickListener implements View.OnClickListener {
    private final PaySuccessActivity activity;

    PaySuccessHomeClickListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IntentRouter.openExclusiveFlowList(this.activity);
        this.activity.finish();
    }
}
