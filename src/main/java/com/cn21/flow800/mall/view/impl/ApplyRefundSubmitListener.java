/*
 * Each click logs the applyrefund_submit statistics event first, then submits the stored
 * refundParam only when validateInput() passes, so rejected input is still counted.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class ApplyRefundSubmitListener implements View.OnClickListener {

  final ApplyRefundActivity activity;
  final String refundParam;

  ApplyRefundSubmitListener(ApplyRefundActivity activity, String refundParam) {
    this.activity = activity;
    this.refundParam = refundParam;
  }

  @Override
  public void onClick(View v) {
    StatisticsHelper.trackEvent(activity, "applyrefund_submit");
    if (activity.validateInput()) {
      activity.submitRefund(refundParam);
    }
  }
}
