/*
 * Click listener that finishes the ApplyRefundActivity it holds, whichever view it is attached to.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

class ApplyRefundFinishListener implements View.OnClickListener {

  final ApplyRefundActivity activity;

  ApplyRefundFinishListener(ApplyRefundActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
