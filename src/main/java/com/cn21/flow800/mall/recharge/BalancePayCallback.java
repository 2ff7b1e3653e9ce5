/*
 * Handles the balance-payment response for RechargePresenter. Every outcome sets
 * presenter.requestDone to true, which PayDismissAction reads to decide whether its delayed dialog
 * should still appear. Success switches the view to its pay-loading state. Failures show a toast,
 * the balance view or a relogin dialog.
 */
package com.cn21.flow800.mall.recharge;

import android.app.Activity;

import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class BalancePayCallback extends ApiCallback {
  final RechargePresenter presenter;

  BalancePayCallback(RechargePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Object o, String url) {
    handleBalanceResult((ApiResponse3) o, url);
  }

  public void handleBalanceResult(ApiResponse3 result, String url) {
    if (result.isSuccessful()) {
      presenter.requestDone = true;
      presenter.paySuccessView.showData(null);
      presenter.paySuccessView.showPayLoading();
    } else {
      // An unsuccessful response reuses the server-error path with code 10004. That code is not
      // 10071, so this path ends with the toast.
      onServerError("10004", "");
    }
  }

  @Override public void onNetworkError(String code, String message) {
    super.onNetworkError(code, message);
    presenter.requestDone = true;
    presenter.paySuccessView.showData(null);
    ToastHelper.show("\u4f60\u7684\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
  }

  @Override
  public void onServerError(String code, String message) {
    super.onServerError(code, message);
    presenter.requestDone = true;
    presenter.paySuccessView.showData(null);
    // This needs a non-null code, because equals is called on it; only 10071 shows the balance
    // view.
    if (code.equals("10071")) {
      presenter.paySuccessView.showBalance();
    } else {
      ToastHelper.show("\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }
  }

  @Override
  public void onLogionExpiredError(String code, String message) {
    super.onLogionExpiredError(code, message);
    presenter.requestDone = true;
    // Unlike the other paths, this one does not clear the view with showData(null). The cast needs
    // paySuccessView to be an Activity.
    SessionDialogs.showReloginDialog((Activity) presenter.paySuccessView, false);
  }
}
