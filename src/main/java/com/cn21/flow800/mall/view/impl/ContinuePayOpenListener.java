/*
 * Each click hands the activity, the extra string fixed at construction and the constant 2 to
 * IntentRouter.openBrand.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class ContinuePayOpenListener implements View.OnClickListener {

  final ContinuePayActivity activity;
  final String extra;

  ContinuePayOpenListener(ContinuePayActivity activity, String extra) {
    this.activity = activity;
    this.extra = extra;
  }

  @Override public void onClick(View v) {
    IntentRouter.openBrand(activity, extra, 2);
  }
}
