/*
 * Final step of the Alipay flow in OrderPayPresenter: it reads the order's pay status after
 * payment and shows either the pay-success screen or a message. It reaches the presenter through
 * its parent AlipayPayCallback, and every branch calls showData(null) on the view first.
 */
package com.cn21.flow800.mall.recharge;

import org.greenrobot.eventbus.EventBus;

import com.cn21.flow800.mall.bean.PayStatus;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.mall.common.CommonPlaceholder;

class AlipayStatusCallback extends ApiCallback {
  /**
   * Gives access to the presenter that owns the view and to the paySuccessInfo saved before
   * paying.
   */
  final AlipayPayCallback parent;

  AlipayStatusCallback(AlipayPayCallback alipayPayCallback) {
    this.parent = alipayPayCallback;
  }

  @Override public void onSuccess(Object o, String s) {
    handleAlipayStatus((PayStatus) o, s);
  }

  public void handleAlipayStatus(PayStatus data, String url) {
    parent.presenter.tabMallView.showData(null);
    // A null status and any pay_status other than exactly "SUCCESS" reach the same message. equals
    // is case-sensitive, so "success" takes the else branch.
    if (null != data){
      if ("SUCCESS".equals(data.getPay_status())) {
        // 支付成功， 一切都结束了
        EventBus.getDefault().post(new CommonPlaceholder());
        // By this point a CommonPlaceholder event has been posted on the default EventBus.
        // paySuccessInfo is the object that prepareOrderInfo filled before the payment started.
        parent.presenter.tabMallView.showData(null);
        parent.presenter.tabMallView.showPaySuccess(parent.presenter.paySuccessInfo);
      } else {
        parent.presenter.tabMallView.showMessage("\u652f\u4ed8\u5931\u8d25");
      }
    } else {
      parent.presenter.tabMallView.showMessage("\u652f\u4ed8\u5931\u8d25");
    }
  }

  @Override
  public void onServerError(String code, String message) {
    super.onServerError(code, message);
    parent.presenter.tabMallView.showData(null);
    parent.presenter.tabMallView.showMessage("\u652f\u4ed8\u5931\u8d25");
  }

  @Override public void onNetworkError(String code, String message) {
    super.onNetworkError(code, message);
    parent.presenter.tabMallView.showData(null);
    parent.presenter.tabMallView.showMessage("\u652f\u4ed8\u5931\u8d25");
  }

  /**
   * Network, server and login-expired errors all end the same way here, and no relogin dialog is
   * opened.
   */
  @Override public void onLogionExpiredError(String code, String message) {
    super.onLogionExpiredError(code, message);
    parent.presenter.tabMallView.showData(null);
    parent.presenter.tabMallView.showMessage("\u652f\u4ed8\u5931\u8d25");
  }
}
