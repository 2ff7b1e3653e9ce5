/*
 * Handles the error dialog's button: runs onAcknowledge when a callback is set, then dismisses the
 * dialog whether or not one is set.
 */
package com.cn21.flow800.detail.view;

import android.view.View;

class DownloadDialogAcknowledgeListener implements View.OnClickListener {

  final WifiTipDialog dialog;

  DownloadDialogAcknowledgeListener(WifiTipDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    if (dialog.listener != null) {
      dialog.listener.onAcknowledge();
    }
    dialog.dismiss();
  }
}
