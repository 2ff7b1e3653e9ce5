/*
 * Receives the signing response for RechargePresenter and passes the pay sign and order id to
 * checkPhoneOperator. Each error path runs the base handler and clears paySuccessView with
 * showData(null). It then shows a toast, calls onPayCancel or opens the relogin dialog.
 */
package com.cn21.flow800.mall.recharge;

import android.app.Activity;

import com.cn21.flow800.mall.bean.OrderPayParams;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class PaySignCallback extends ApiCallback {
  final RechargePresenter presenter;

  PaySignCallback(RechargePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Object o, String url) {
    // The cast expects an OrderPayParams; another type throws ClassCastException.
    handlePaySign((OrderPayParams) o, url);
  }

  public void handlePaySign(OrderPayParams result, String url) {
    presenter.checkPhoneOperator(result.getPay_sign(), result.getOrder_id());
  }

  @Override public void onNetworkError(String code, String message) {
    super.onNetworkError(code, message);
    presenter.paySuccessView.showData(null);
    ToastHelper.show("\u4f60\u7684\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
  }

  @Override
  public void onServerError(String code, String message) {
    super.onServerError(code, message);
    presenter.paySuccessView.showData(null);
    // Codes 10068 and 10069 go to onPayCancel instead of a toast. With the constants first, a null
    // code stays on the toast branch.
    if ("10068".equals(code) || "10069".equals(code)) {
      presenter.paySuccessView.onPayCancel();
    } else {
      ToastHelper.show("\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }
  }

  @Override
  public void onLogionExpiredError(String code, String message) {
    super.onLogionExpiredError(code, message);
    presenter.paySuccessView.showData(null);
    // The cast requires paySuccessView to be an Activity.
    SessionDialogs.showReloginDialog((Activity) presenter.paySuccessView, false);
  }
}
