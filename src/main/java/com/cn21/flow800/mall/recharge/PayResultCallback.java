/*
 * Handles the goods query that OrderInfoCallback starts for type-2 orders, and reaches
 * OrderPayPresenter through its parent. A successful response clears the view and shows loading.
 * Failures clear the view and then show a toast or close the page, except login expiry, which only
 * opens the relogin dialog.
 */
package com.cn21.flow800.mall.recharge;

import android.app.Activity;

import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class PayResultCallback extends ApiCallback {
  final OrderInfoCallback parent;

  PayResultCallback(OrderInfoCallback orderInfoCallback) {
    this.parent = orderInfoCallback;
  }

  @Override public void onSuccess(Object o, String s) {
    handlePayResult((ApiResponse3) o, s);
  }

  public void handlePayResult(ApiResponse3 result, String requestUrl) {
    if (result.isSuccessful()) {
      parent.presenter.tabMallView.showData(null);
      parent.presenter.tabMallView.showLoading();
    } else {
      // Unsuccessful responses reuse the server-error path with code 10004. That code is not
      // 10071, so they end with the toast rather than finishPage.
      onServerError("10004", "");
    }
  }

  @Override public void onNetworkError(String code, String message) {
    super.onNetworkError(code, message);
    parent.presenter.tabMallView.showData(null);
    ToastHelper.show("\u4f60\u7684\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
  }

  @Override
  public void onServerError(String code, String message) {
    super.onServerError(code, message);
    parent.presenter.tabMallView.showData(null);
    // Only code 10071 closes the page. The code must be non-null, because equals is called on it.
    if (code.equals("10071")) {
      parent.presenter.tabMallView.finishPage();
    } else {
      ToastHelper.show("\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }
  }

  @Override
  public void onLogionExpiredError(String code, String message) {
    super.onLogionExpiredError(code, message);
    SessionDialogs.showReloginDialog((Activity) parent.presenter.tabMallView, false);
  }
}
