/*
 * Dialog cancel listener that cancels the activity's pending request, if one is set, when the
 * dialog is cancelled.
 */
package com.cn21.flow800.ui;

import android.content.DialogInterface;

/*  一键登录取消点击事件 */
class LoginAutoCancelListener implements DialogInterface.OnCancelListener {
  final LoginAutoActivity activity;

  LoginAutoCancelListener(final LoginAutoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if (activity.request != null) {
      activity.request.cancel();
    }
  }
}
