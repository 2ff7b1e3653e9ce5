/*
 * RxJava action for RechargePresenter's delayed loading. It clears showLoadingDelay, and it shows
 * the dialog only if requestDone is still false, so a response that has already arrived suppresses
 * it.
 */
package com.cn21.flow800.mall.recharge;

import rx.functions.Action1;

class PayDismissAction implements Action1 {
  final RechargePresenter presenter;

  PayDismissAction(RechargePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object o) {
    dismissLoading((Boolean) o);
  }

  public void dismissLoading(Boolean aBoolean) {
    presenter.showLoadingDelay = false;
    if (!presenter.requestDone) {
      presenter.paySuccessView.showDialog("", null);
    }
  }
}
