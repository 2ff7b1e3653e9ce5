/*
 * Server-error listener installed by PaymentTask; it forwards the code and message unchanged to
 * the task callback's onServerError.
 */
package com.cn21.flow800.mall.recharge;

import com.cn21.flow800.mall.callback.ApiCallback;

class ServerErrorDispatcher extends ApiCallback.ErrorListener {
  final PaymentTask presenter;

  ServerErrorDispatcher(PaymentTask presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFailure(String errorCode, String errorMessage) {
    presenter.callback.onServerError(errorCode, errorMessage);
  }
}
