/*
 * Mirrors the payment radio group into ContinuePayActivity.defaultPayType on each check change; an
 * id that matches neither radio button leaves the previous value in place.
 */
package com.cn21.flow800.mall.view.impl;

import android.widget.RadioGroup;

class PayMethodCheckListener implements RadioGroup.OnCheckedChangeListener {

  final ContinuePayActivity activity;

  PayMethodCheckListener(ContinuePayActivity activity) {
    this.activity = activity;
  }

  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    // 2 = WeChat Pay, 1 = Alipay
    if (activity.rbWechatPay.getId() == checkedId) {
      activity.defaultPayType = 2;
    } else if (activity.rbAlipay.getId() == checkedId) {
      activity.defaultPayType = 1;
    }
  }
}
