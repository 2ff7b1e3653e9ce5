/*
 * Receives the Alipay signing response for OrderPayPresenter and passes the pay sign and order id
 * to payAlipay, which starts the Alipay payment. Every error path first runs the base handler and
 * then calls showData(null) on the view. After that it shows a toast, the empty state or a relogin
 * dialog.
 */
package com.cn21.flow800.mall.recharge;

import android.app.Activity;

import com.cn21.flow800.mall.bean.OrderPayParams;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class AlipaySignCallback extends ApiCallback {
  final OrderPayPresenter presenter;

  AlipaySignCallback(OrderPayPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Object o, String url) {
    // The cast expects the model to deliver an OrderPayParams here; any other type throws
    // ClassCastException.
    handleAlipaySign((OrderPayParams) o, url);
  }

  public void handleAlipaySign(OrderPayParams result, String url) {
    presenter.payAlipay(result.getPay_sign(), result.getOrder_id());
  }

  @Override public void onNetworkError(String code, String message) {
    super.onNetworkError(code, message);
    presenter.tabMallView.showData(null);
    ToastHelper.show("\u4f60\u7684\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
  }

  @Override
  public void onServerError(String code, String message) {
    super.onServerError(code, message);
    presenter.tabMallView.showData(null);
    // Codes 10068 and 10069 switch the view to its empty state instead of a toast. The constants
    // come first in equals, so a null code falls to the toast branch.
    if ("10068".equals(code) || "10069".equals(code)) {
      presenter.tabMallView.showEmpty();
    } else {
      ToastHelper.show("\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }
  }

  @Override
  public void onLogionExpiredError(String code, String message) {
    super.onLogionExpiredError(code, message);
    presenter.tabMallView.showData(null);
    // The cast throws ClassCastException unless tabMallView is an Activity.
    SessionDialogs.showReloginDialog((Activity) presenter.tabMallView, false);
  }
}
