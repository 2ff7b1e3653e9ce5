/*
 * Overrides only onContinue. It updates the progress bar with 0 and the progress captured at
 * construction, then starts the download service with the bar's stored intent.
 */
package com.cn21.flow800.detail.view;

class WifiConfirmCallback extends WifiTipDialog.DialogCallback {

  final DownloadProgressBar progressBar;
  final int progress;

  WifiConfirmCallback(DownloadProgressBar progressBar, int progress) {
    this.progressBar = progressBar;
    this.progress = progress;
  }

  @Override
  void onContinue() {
    progressBar.updateStatus(0, progress);
    progressBar.startDownloadService(progressBar.context, progressBar.downloadIntent);
  }
}
