/*
 * Click listener that finishes the OrderDetailActivity it was built with.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

class OrderDetailFinishListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  OrderDetailFinishListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
