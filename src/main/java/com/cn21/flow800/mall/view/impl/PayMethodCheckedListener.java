/*
 * Keeps the activity's directionalType in step with the pay-method radio group: checking
 * rbWechatPay sets 2 and checking rbAlipay sets 1.
 */
package com.cn21.flow800.mall.view.impl;

import android.widget.RadioGroup;

class PayMethodCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final PlaceOrderActivity activity;

    PayMethodCheckedListener(PlaceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
        if (this.activity.rbWechatPay.getId() == radioButtonId) {
            this.activity.directionalType = 2;
        } else if (this.activity.rbAlipay.getId() == radioButtonId) {
            this.activity.directionalType = 1;
        }
    }
}
