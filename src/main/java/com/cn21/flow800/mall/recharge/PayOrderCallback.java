/*
 * Handles the payment step for RechargePresenter. On success it shows a dialog and asks chargeApi
 * for the order's status, which PayStatusQueryCallback handles. On a server error it clears the
 * view and shows a pay error.
 */
package com.cn21.flow800.mall.recharge;

import com.cn21.flow800.mall.callback.ApiCallback;

class PayOrderCallback extends ApiCallback {
  final RechargePresenter presenter;
  final String orderId;

  PayOrderCallback(RechargePresenter presenter, String orderId) {
    this.presenter = presenter;
    this.orderId = orderId;
  }

  @Override
  public void onSuccess(Object o, String s) {
    presenter.paySuccessView.showDialog("", null);
    presenter.chargeApi.refundPayment(orderId, new PayStatusQueryCallback(this));
  }

  @Override
  public void onServerError(String code, String message) {
    super.onServerError(code, message);
    presenter.paySuccessView.showData(null);
    presenter.paySuccessView.showPayError("\u652f\u4ed8\u5931\u8d25");
  }
}
