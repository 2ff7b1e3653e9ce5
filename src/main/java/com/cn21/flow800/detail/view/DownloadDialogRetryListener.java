/*
 * Handles the mobile-data cancel button: saves the checkbox state and dismisses, without calling
 * any callback.
 */
package com.cn21.flow800.detail.view;

import android.view.View;

class DownloadDialogRetryListener implements View.OnClickListener {

  final WifiTipDialog dialog;

  DownloadDialogRetryListener(WifiTipDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.saveDownloadState();
  }
}
