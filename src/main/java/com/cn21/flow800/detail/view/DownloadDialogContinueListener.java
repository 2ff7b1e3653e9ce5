/*
 * Handles the mobile-data continue button: fires onContinue if a callback is set, then saves the
 * checkbox state, which also dismisses the dialog.
 */
package com.cn21.flow800.detail.view;

import android.view.View;

class DownloadDialogContinueListener implements View.OnClickListener {

  final WifiTipDialog dialog;

  DownloadDialogContinueListener(WifiTipDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    if (dialog.listener != null) {
      dialog.listener.onContinue();
    }
    dialog.saveDownloadState();
  }
}
