/*
 * Reports an error from the Alipay chain to the callback as a server error, using the throwable's
 * message as the code and a fixed failure message.
 */
package com.cn21.flow800.mall.model.impl;

import com.cn21.flow800.mall.callback.ApiCallback;

import rx.functions.Action1;

class AlipayErrorAction implements Action1 {
  final PaymentModel model;
  final ApiCallback callback;

  AlipayErrorAction(PaymentModel model, ApiCallback callback) {
    this.model = model;
    this.callback = callback;
  }

  @Override public void call(Object o) {
    handleError((Throwable) o);
  }

  public void handleError(Throwable e) {
    callback.onServerError(e.getMessage(), "支付失败");
  }
}
