/*
 * PaymentTask installs this as the login-expired listener, but it forwards the code and message to
 * the task callback's onServerError rather than its login-expired handler.
 */
package com.cn21.flow800.mall.recharge;

import com.cn21.flow800.mall.callback.ApiCallback;

class ServerErrorRelay extends ApiCallback.ErrorListener {
  final PaymentTask presenter;

  ServerErrorRelay(PaymentTask presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFailure(String errorCode, String errorMessage) {
    presenter.callback.onServerError(errorCode, errorMessage);
  }
}
