/*
 * Reports the outcome of a refund-application request to ApplyRefundActivity. Each handler calls
 * showData(null) on the activity and then does one of three things: it returns the new order
 * status and closes the screen, shows an error toast, or opens a relogin dialog.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;

import com.cn21.flow800.mall.bean.OrderStatus2;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class ApplyRefundCallback extends ApiCallback {

  final ApplyRefundActivity activity;

  ApplyRefundCallback(ApplyRefundActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object data, String msg) {
    // The cast assumes an OrderStatus2 payload; any other type throws ClassCastException.
    finishWithRefundResult((OrderStatus2) data, msg);
  }

  public void finishWithRefundResult(OrderStatus2 data, String msg) {
    activity.showData(null);
    ToastHelper.show("提交退款申请成功");
    Intent intent = new Intent();
    intent.putExtra("order_status", data.getOrder_status_code());
    intent.putExtra("order_status_msg", data.getOrder_status_msg());
    intent.putExtra("order_status_remind", data.getOrder_status_remind());
    // Result code 1 carries the status code, message and remind text back to the activity that
    // started this one for a result.
    activity.setResult(1, intent);
    activity.finish();
  }

  @Override public void onNetworkError(String errCode, String errMsg) {
    super.onNetworkError(errCode, errMsg);
    activity.showData(null);
    ToastHelper.show("你的网络好像不太给力，请稍后重试");
  }

  @Override public void onServerError(String errCode, String errMsg) {
    super.onServerError(errCode, errMsg);

    activity.showData(null);
    // Only code 10004 shows the server's own message.
    if ("10004".equals(errCode)) {
      ToastHelper.show(errMsg);
    } else {
      ToastHelper.show("系统繁忙，请稍后重试");
    }
  }

  @Override public void onLogionExpiredError(String errCode, String errMsg) {
    super.onLogionExpiredError(errCode, errMsg);
    activity.showData(null);
    SessionDialogs.showReloginDialog(activity, false);
  }
}
