/*
 * Final step of RechargePresenter's pay flow: it reads the pay status fetched after
 * PayOrderCallback succeeds and shows the success screen or a pay error. Unlike
 * AlipayStatusCallback, it clears the view inside each branch rather than once up front.
 */
package com.cn21.flow800.mall.recharge;

import org.greenrobot.eventbus.EventBus;

import com.cn21.flow800.mall.bean.PayStatus;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.mall.common.CommonPlaceholder;

class PayStatusQueryCallback extends ApiCallback {
  /**
   * Reaches the presenter through the callback that started this status query.
   */
  final PayOrderCallback parent;

  PayStatusQueryCallback(PayOrderCallback payOrderCallback) {
    this.parent = payOrderCallback;
  }

  @Override public void onSuccess(Object o, String s) {
    handleStatus((PayStatus) o, s);
  }

  public void handleStatus(PayStatus data, String url) {
    // Only a non-null status whose pay_status equals "SUCCESS" exactly leads to the success
    // screen. A null status or any other value, including a null pay_status, shows the pay error.
    if (null != data){
      if ("SUCCESS".equals(data.getPay_status())) {
        // 支付成功， 一切都结束了
        EventBus.getDefault().post(new CommonPlaceholder());
        parent.presenter.paySuccessView.showData(null);
        // paySuccessInfo is read from RechargePresenter at this moment, so the screen shows
        // whatever the field holds when the status arrives.
        parent.presenter.paySuccessView.showPaySuccess(parent.presenter.paySuccessInfo);
      } else {
        parent.presenter.paySuccessView.showData(null);
        parent.presenter.paySuccessView.showPayError("\u652f\u4ed8\u5931\u8d25");
      }
    } else {
      parent.presenter.paySuccessView.showData(null);
      parent.presenter.paySuccessView.showPayError("\u652f\u4ed8\u5931\u8d25");
    }
  }

  @Override
  public void onServerError(String code, String message) {
    super.onServerError(code, message);
    parent.presenter.paySuccessView.showData(null);
    parent.presenter.paySuccessView.showPayError("\u652f\u4ed8\u5931\u8d25");
  }

  @Override public void onNetworkError(String code, String message) {
    super.onNetworkError(code, message);
    parent.presenter.paySuccessView.showData(null);
    parent.presenter.paySuccessView.showPayError("\u652f\u4ed8\u5931\u8d25");
  }

  /**
   * Every error type, including an expired login, shows the same pay error here; no relogin dialog
   * is opened.
   */
  @Override public void onLogionExpiredError(String code, String message) {
    super.onLogionExpiredError(code, message);
    parent.presenter.paySuccessView.showData(null);
    parent.presenter.paySuccessView.showPayError("\u652f\u4ed8\u5931\u8d25");
  }
}
