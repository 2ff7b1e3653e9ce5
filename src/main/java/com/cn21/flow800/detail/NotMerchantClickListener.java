/*
 * Shows a fixed toast saying the activity's publisher has not yet become a merchant; no state on
 * the web detail activity changes.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.ui.dialog2.ToastHelper;

class NotMerchantClickListener implements View.OnClickListener {

    final WebDetailActivity activity;

    NotMerchantClickListener(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastHelper.show("该活动发布商还未正式成为商家");
    }
}
