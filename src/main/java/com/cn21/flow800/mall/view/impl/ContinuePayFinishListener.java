/*
 * Click listener that finishes the ContinuePayActivity it was created with, on every click.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

class ContinuePayFinishListener implements View.OnClickListener {

  final ContinuePayActivity activity;

  ContinuePayFinishListener(ContinuePayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
