/*
 * Receives the WeChat signing response for OrderPayPresenter and passes it to payWechat, whose
 * request result goes to OrderLoadCallback. Errors run the base handler and then call
 * showData(null) on tabMallView. After that they show a toast, show the empty state for codes
 * 10068 and 10069, or open the relogin dialog.
 */
package com.cn21.flow800.mall.recharge;

import android.app.Activity;

import com.cn21.flow800.mall.bean.PayOrderResult;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class WechatSignCallback extends ApiCallback {
  final OrderPayPresenter presenter;

  WechatSignCallback(OrderPayPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Object o, String url) {
    // The cast expects a PayOrderResult; another type throws ClassCastException.
    handleWechatSign((PayOrderResult) o, url);
  }

  /**
   * Hands the WeChat prepay data on to the WeChat pay request.
   */
  public void handleWechatSign(PayOrderResult result, String url) {
    // getPay_sign returns a PayParams here, as payWechat requires for its first argument.
    presenter.payWechat(result.getPay_sign(), result.getOrder_id());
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
    // A null code skips both equals checks and shows the toast.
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
