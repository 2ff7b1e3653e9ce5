/*
 * Runs the blocking Alipay payment for the stored order string with the model's activity and
 * returns the SDK's raw result string. The incoming item is ignored.
 */
package com.cn21.flow800.mall.model.impl;

import com.alipay.sdk.app.PayTask;

import rx.functions.Func1;

class AlipayPayFunc implements Func1 {
  final PaymentModel model;
  final String orderInfo;

  AlipayPayFunc(PaymentModel model, String orderInfo) {
    this.model = model;
    this.orderInfo = orderInfo;
  }

  @Override public Object call(Object o) {
    return payOrder(o);
  }

  public String payOrder(Object o) {
    PayTask alipay = new PayTask(model.activity);

    return alipay.pay(orderInfo, false);
  }
}
