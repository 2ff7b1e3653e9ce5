/*
 * Network-error listener that PaymentTask installs; it forwards the code and message unchanged to
 * the task's current callback, a DefaultPayCallback by default.
 */
package com.cn21.flow800.mall.recharge;

import com.cn21.flow800.mall.callback.ApiCallback;

class NetworkErrorRelay extends ApiCallback.ErrorListener {
  final PaymentTask presenter;

  NetworkErrorRelay(PaymentTask presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFailure(String errorCode, String errorMessage) {
    presenter.callback.onNetworkError(errorCode, errorMessage);
  }
}
