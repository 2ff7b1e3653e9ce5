/*
 * Copies download progress broadcasts into an UpdateDialog. Each matching broadcast's bundle is
 * written into the dialog's DownloadInfo and shown on its progress bar and percent label. On state
 * 3 the flow ends: an APK goes to the installer, any other file gets a toast, and the dialog is
 * cancelled. UpdateDialog registers this receiver with LocalBroadcastManager and unregisters it in
 * cancelDownload.
 */
package com.cn21.flow800.ui.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.config.StoragePaths;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.ui.dialog2.ToastHelper;

import java.io.File;
import java.util.Locale;

class DownloadReceiver2 extends BroadcastReceiver {
    final UpdateDialog dialog;

    DownloadReceiver2(UpdateDialog dialog) {
        super();
        this.dialog = dialog;
    }
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The do/while(false) block lets each failed check break out to the final return, so
        // intents with another action or no bundle are ignored without touching the dialog.
        do {
            if (intent == null)
                break;
            if (!"com.evlevio.multithread.com.cyrovio.multithread.sdk.service_action".equals(intent.getAction()))
                break;
            Bundle bundle = intent
                    .getBundleExtra("download_response_data_key");
            if (bundle == null)
                break;
            int downloadState = bundle
                    .getInt("k_download_status");
            int progress = bundle.getInt("k_download_progress");
            String errMsg = bundle
                    .getString("k_download_message");
            String url = bundle
                    .getString("k_download_savepath");
            dialog.downloadTask.setState(downloadState);
            // When the broadcast carries no save path, the path is rebuilt from the external files
            // directory and the task's stored path.
            if(url == null){
                url = StoragePaths.getExternalFilesDir2()+File.separator+ dialog.downloadTask.getPath();
            }
            dialog.downloadTask.setUrl(url);
            dialog.downloadTask.setSize(progress);
            dialog.downloadTask.setErrorMessage(errMsg);
            dialog.progressBar.setProgress(progress);
            dialog.progressText.setText(progress + "%");
            if (downloadState == 3) {
                // 弹安装界面
                try {
                    if (url.toLowerCase(Locale.getDefault()).contains(".apk")) {
                        IntentRouter.installApk(
                                dialog.activityContext.getApplicationContext(), url);
                        // A true COMPULSORY argument makes the app finish all its activities right
                        // after the installer is launched.
                        if (dialog.arguments.getBoolean(
                                "COMPULSORY", false))
                            FLApplication.getInstance()
                                    .finishAll();
                    } else {
                        ToastHelper.show("下载完成");
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                } finally {
                    // The finally block cancels the dialog on state 3 even when the install step
                    // throws, and that exception is only logged.
                    dialog.cancel();
                }
            }
            return;
        } while (false);
        return;
    }
}
