/*
 * Cancel button of a message center dialog. It closes the dialog and takes no other action.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.ui.dialog200.FLCommDialog;

/* 对话框取消按钮 */
class MessageCenterDismissListener implements View.OnClickListener {
  final MessageCenterActivity activity;
  final FLCommDialog          dialog;

  MessageCenterDismissListener(final MessageCenterActivity activity, final FLCommDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
  }
}
