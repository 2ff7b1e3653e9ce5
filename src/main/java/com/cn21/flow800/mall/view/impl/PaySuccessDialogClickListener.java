/*
 * Handles a dialog button on the payment-success screen. It switches off the preference that shows
 * the exclusive-open dialog after payment, then returns to the main tab or simply finishes,
 * depending on the flag given at construction.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.prefs.UserPrefs;

class PaySuccessDialogClickListener implements View.OnClickListener {
    private final PaySuccessActivity activity;
    private final Boolean clearAfter;

    PaySuccessDialogClickListener(PaySuccessActivity activity, Boolean clearAfter) {
        this.activity = activity;
        this.clearAfter = clearAfter;
    }

    @Override
    public void onClick(View view) {
        UserPrefs.setShowOpenExclusiveDialogAfterPay(this.activity, false);
        // clearAfter is a boxed Boolean, so a null value throws NullPointerException on unboxing
        // here.
        if (this.clearAfter) {
            this.activity.returnToMainTab();
        } else {
            this.activity.finish();
        }
    }
}
