/*
 * Cancel-order click listener: it records the orderdetails_ordercancel statistics event, then asks
 * OrderDetailActivity to show its cancel dialog rather than cancelling directly.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class OrderDetailCancelListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  OrderDetailCancelListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    StatisticsHelper.trackEvent(activity, "orderdetails_ordercancel");
    activity.showCancelDialog();
  }
}
