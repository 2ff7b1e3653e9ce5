/*
 * Handles the no-network dialog's button: calls onConfirm when a callback is set, then dismisses
 * the dialog either way.
 */
package com.cn21.flow800.detail.view;

import android.view.View;

class DownloadDialogConfirmListener implements View.OnClickListener {

  final WifiTipDialog dialog;

  DownloadDialogConfirmListener(WifiTipDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    if (dialog.listener != null) {
      dialog.listener.onConfirm();
    }
    dialog.dismiss();
  }
}
