/*
 * Handles the pay button. It logs analytics, then hands the recharge number, with all whitespace
 * stripped, to the activity's recharge presenter, first as the keyword and then with the pay type
 * chosen by PayMethodCheckedListener.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class PayClickListener implements View.OnClickListener {

    private final PlaceOrderActivity activity;

    PayClickListener(PlaceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Goods type 2 sends an extra event; the generic event below is sent in every case.
        if (2 == this.activity.goodsType) {
            StatisticsHelper.trackEvent(this.activity, "directionalflowlist_confimorder_pay");
        }
        StatisticsHelper.trackEvent(this.activity, "confimorder_pay");

        // The regex removes every whitespace run, so "123 4567 8901" becomes "12345678901". The
        // same stripping is repeated for onSelected.
        this.activity.rechargePresenter.setKeyword(this.activity.etRechargeNum.getText().toString().replaceAll("\\s*", ""));

        this.activity.rechargePresenter.onSelected(this.activity.etRechargeNum.getText().toString().replaceAll("\\s*", ""), this.activity.getDirectionalType());
    }
}
