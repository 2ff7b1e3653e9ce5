/*
 * Callback for the WeChat pay request sent by OrderPayPresenter.payWechat. Success is ignored; a
 * server error runs the base handler, clears tabMallView with showData(null) and shows a toast.
 */
package com.cn21.flow800.mall.recharge;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class OrderLoadCallback extends ApiCallback {
  final OrderPayPresenter presenter;

  OrderLoadCallback(OrderPayPresenter orderPayPresenter) {
    this.presenter = orderPayPresenter;
  }

  @Override
  public void onSuccess(Object o, String s) {
  }

  @Override public void onServerError(String code, String message) {
    super.onServerError(code, message);
    presenter.tabMallView.showData(null);
    ToastHelper.show("\u83b7\u53d6\u8ba2\u5355\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
  }
}
