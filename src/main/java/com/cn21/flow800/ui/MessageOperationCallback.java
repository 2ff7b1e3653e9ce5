/*
 * Applies the result of a mark-read or delete request to the activity's selection. Type 1 removes
 * the selected read messages, type 2 removes the selected deleted ones, and any other type does
 * nothing.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;

/**
 * 消息已读/删除操作的回调
 */
class MessageOperationCallback extends ResultCallback {

  final MessageCenterActivity activity;
  final int type;

  MessageOperationCallback(final MessageCenterActivity activity, int type) {
    this.activity = activity;
    this.type = type;
  }

  @Override
  public void onSuccess(Object data) {
    ApiResponse2 response = (ApiResponse2) data;
    handleResult(response);
  }

  private void dispatchAction() {
    if (type == 1) {
      this.activity.removeSelectedRead();
    } else if (type == 2) {
      this.activity.removeSelectedDeleted();
    }
  }

  public void handleResult(ApiResponse2 response) {
    // A null reply, or one not marked successful, leaves the list as it is and shows no toast.
    if (response != null && response.isSuccessful()) {
      dispatchAction();
    }
  }

  @Override
  public void onNetWorkError(String code, String message) {
    ToastHelper.showLong("操作失败，请稍后再试");
  }

  @Override
  public void onServerError(String code, String message) {
    // A server error code that the inherited isSuccessful accepts is still treated as success.
    if (isSuccessful(code)) {
      dispatchAction();
    } else {
      ToastHelper.showLong("操作失败，请稍后再试");
    }
  }
}
