/*
 * Click listener that makes its ContinuePayActivity request the order information again on every
 * click.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

class ContinuePayActionListener implements View.OnClickListener {

  final ContinuePayActivity activity;

  ContinuePayActionListener(ContinuePayActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.requestOrderInfo();
  }
}
