package com.cn21.flow800.mall.view.impl;

import android.view.View;

/**
 * Hands the main order action to the presenter.
 */
class OrderDetailActionListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  OrderDetailActionListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.presenter.performAction();
  }
}
