/*
 * On click, passes the trimmed text of etRechargeNum, with inner spaces kept, and the activity's
 * current pay type to payPresenter.showFlows.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

class RechargeSubmitListener implements View.OnClickListener {

  final ContinuePayActivity activity;

  RechargeSubmitListener(ContinuePayActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.payPresenter.showFlows(activity.etRechargeNum.getText().toString().trim(), activity.getDefaultPayType());
  }
}
