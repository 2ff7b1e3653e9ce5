/*
 * Receives the download service's status broadcasts for a DownloadDialog and copies each update
 * into the dialog's task record and progress views. On completion it installs an APK or shows a
 * notice, then closes the dialog.
 */
package com.cn21.flow800.ui.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.config.StoragePaths;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

import java.io.File;
import java.util.Locale;

/**
 * 广播接收器
 */
class DownloadReceiver extends BroadcastReceiver {

	final DownloadDialog dialog;

	DownloadReceiver(DownloadDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || !"com.evlevio.multithread.com.cyrovio.multithread.sdk.service_action".equals(intent.getAction())) {
			return;
		}
		// 下载状态响应信息
		Bundle bundle = intent.getBundleExtra("download_response_data_key");
		if (bundle != null) {
			int status = bundle.getInt("k_download_status");
			int progress = bundle.getInt("k_download_progress");
			String errorMsg = bundle.getString("k_download_message");
			String savePath = bundle.getString("k_download_savepath");

			dialog.downloadTask.setState(status);
			// When the service sends no save path, one is built from the external files directory
			// and the task's stored path.
			if ( savePath == null ) {
				savePath = StoragePaths.getExternalFilesDir2() + File.separator + dialog.downloadTask.getPath();
			}
			dialog.downloadTask.setUrl( savePath );
			dialog.downloadTask.setSize(progress);
			dialog.downloadTask.setErrorMessage(errorMsg);

			dialog.progressBar.setProgress(progress);
			// A progress of 42 shows as 42% on a bar whose maximum initViews set to 100.
			dialog.messageText.setText(progress + "%");


			// Status 3 is treated as finished. The finally block cancels the dialog whether or not
			// the install or toast throws.
			if (status == 3) { // 下载完成
				try {
					if (savePath.toLowerCase(Locale.getDefault()).contains(".apk")) {
						// 安装新版本
						IntentRouter.installApk(dialog.dialogContext.getApplicationContext(), savePath);
						// For a compulsory update, every activity is finished after the install
						// intent is sent.
						if (dialog.arguments.getBoolean("COMPULSORY", false)) {
							FLApplication.getInstance().finishAll();
						}
					} else {
						ToastHelper.show("下载完成");
					}
				} catch (Exception e) {
					Logger.logException(e);
				} finally {
					dialog.cancel();
				}
			}
		}
	}

}
