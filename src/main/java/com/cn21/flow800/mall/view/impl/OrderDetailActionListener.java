package com.cn21.flow800.mall.view.impl;

import android.view.View;

/**
 * Cancels the order through the activity's presenter (the cancel dialog's button).
 */
class OrderDetailActionListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  OrderDetailActionListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.presenter.hideEmpty();
  }
}
