/*
 * Confirm button of the delete dialog. It closes the dialog first, then asks the activity to
 * delete the selected messages.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.ui.dialog200.FLCommDialog;

/* 删除按钮 */
class MessageCenterDeleteListener implements View.OnClickListener {

  final MessageCenterActivity activity;
  final FLCommDialog          dialog;

  MessageCenterDeleteListener(final MessageCenterActivity activity, final FLCommDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
    this.activity.deleteSelected();
  }
}
