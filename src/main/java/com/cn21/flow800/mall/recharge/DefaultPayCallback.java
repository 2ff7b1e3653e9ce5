/*
 * Fallback callback that PaymentTask creates for itself; the relay listeners forward errors to it.
 * Its reaction depends on presenter.retry, which the last PaymentTask.request call set. With retry
 * on it only shows the view's empty or loading state; otherwise it clears the view and shows a
 * toast.
 */
package com.cn21.flow800.mall.recharge;

import android.app.Activity;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class DefaultPayCallback extends ApiCallback {
  final PaymentTask presenter;

  DefaultPayCallback(PaymentTask presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onLogionExpiredError(String code, String message) {
    super.onLogionExpiredError(code, message);
    presenter.view.showData(null);
    SessionDialogs.showReloginDialog((Activity) presenter.view, false);
  }

  @Override
  public void onServerError(String code, String message) {
    super.onServerError(code, message);
    if (presenter.retry) {
      presenter.view.setEmptyVisible(true);
    } else {
      presenter.view.showData(null);
      ToastHelper.show("\u4f60\u7684\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }
  }

  @Override
  public void onNetworkError(String code, String message) {
    super.onNetworkError(code, message);
    if (presenter.retry) {
      presenter.view.setLoadingVisible(true);
    } else {
      presenter.view.showData(null);
      ToastHelper.show("\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }
  }

  /**
   * Does nothing, since the PaymentTask relays forward only errors to this callback.
   */
  @Override public void onSuccess(Object o, String s) {

  }
}
