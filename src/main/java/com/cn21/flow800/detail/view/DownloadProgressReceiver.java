/*
 * On any broadcast, if the progress bar holds a task, deletes that task's downloaded file, drops
 * the task and creates a new one for the same URL.
 */
package com.cn21.flow800.detail.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyrovio.multithread.sdk.DownloadFileUtil;
import com.cn21.flow800.util.Logger;

class DownloadProgressReceiver extends BroadcastReceiver {

  final DownloadProgressBar progressBar;

  DownloadProgressReceiver(DownloadProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (progressBar.downloadTask != null) {
      // If clearing the file throws, the old task stays set and no new task is created. The error
      // is only logged.
      try {
        DownloadFileUtil.clearDownloadedFile(progressBar.context, progressBar.taskKey, null);
        progressBar.downloadTask = null;
        // 重新创建Task
        progressBar.createTask(progressBar.downloadUrl);
      } catch (Exception e) {
        Logger.logException(e);
      }
    }
  }
}
