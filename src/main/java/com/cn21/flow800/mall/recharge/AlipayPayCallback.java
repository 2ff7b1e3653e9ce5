/*
 * Handles the Alipay payment result for one order in OrderPayPresenter.
 */
package com.cn21.flow800.mall.recharge;

import com.cn21.flow800.mall.callback.ApiCallback;

class AlipayPayCallback extends ApiCallback {
  final OrderPayPresenter presenter;
  final String orderId;

  AlipayPayCallback(OrderPayPresenter orderPayPresenter, String orderId) {
    this.presenter = orderPayPresenter;
    this.orderId = orderId;
  }

  @Override
  public void onSuccess(Object o, String s) {
    // Success calls refundPayment on the Alipay model with the same order id, and
    // AlipayStatusCallback handles the status it returns.
    presenter.alipayApi.refundPayment(orderId, new AlipayStatusCallback(this));
  }

  @Override public void onServerError(String code, String message) {
    super.onServerError(code, message);
    presenter.tabMallView.showData(null);
    presenter.tabMallView.showMessage("\u652f\u4ed8\u5931\u8d25");
  }
}
