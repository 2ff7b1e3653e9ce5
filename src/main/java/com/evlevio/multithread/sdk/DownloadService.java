/*
 * Runs an Android background service that turns start intents into download start or cancel
 * requests and passes status bundles on to registered listeners. handleIntent reads the intent
 * extras, keyed by download_key, and forwards them to the task manager. dispatchStatus takes a
 * status bundle and checks finished files of type 0 with FileVerifier. If the check fails it
 * rewrites the status, then calls every live listener and optionally refreshes the notification.
 * Listeners sit in a static list of weak references shared across service instances, so a listener
 * held nowhere else can vanish.
 */
package com.evlevio.multithread.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载服务
 * 
 */
public class DownloadService extends Service {
	// 监听器的弱引用
	public static List<WeakReference<DownloadStatusListener>> listeners = new ArrayList<WeakReference<DownloadStatusListener>>();

	private DownloadTaskManager downloadManager;
	private DownloadNotifier notifier;
	/**
	 * Starts false and only ever turns true in handleIntent; once any intent asks for a
	 * notification, dispatchStatus updates notifications for every later status until the service
	 * is destroyed.
	 */
	private boolean showNotification = false;
	private NotificationHelper notificationHelper = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		SdkLog.log("downloadservice oncreate");

		notifier = new DownloadNotifier(this);
		downloadManager = DownloadTaskManager.getInstance();
		downloadManager.setCallback(notifier);
		downloadManager.init(getApplicationContext());
		SdkContext.init(getApplicationContext());

		notificationHelper = NotificationHelper.getInstance();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SdkLog.log("downloadservice ondestroy");
		if (downloadManager != null) {
			downloadManager.release();
		}
		if (notificationHelper != null) {
			notificationHelper.release();
		}
		notifier = null;
		// Clearing the static list drops registrations from every caller, so listeners must
		// register again after the service is recreated.
		listeners.clear();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		SdkLog.log("downloadservice onstart");
		handleIntent(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SdkLog.log("downloadservice onstartcommand");
		handleIntent(intent);
		// START_STICKY asks the system to restart the service after it is killed; such a restart
		// can deliver a null intent, which handleIntent ignores.
		return START_STICKY;
	}

	private void handleIntent(Intent intent) {
		if (intent != null) {
			String url = intent.getStringExtra("download_url");
			String guid = intent.getStringExtra("download_key");
			String savePath = intent.getStringExtra("save_path");
			boolean isCancel = intent.getBooleanExtra("download_cancel",
					false);
			String iconPath = intent
					.getStringExtra("notification_icon_path");
			String name = intent.getStringExtra("download_name");
			String notiName = intent.getStringExtra("notification_name");

			boolean notify = intent.getBooleanExtra(
					"notification_show", false);
			showNotification = showNotification || notify;

			int downloadType = intent.getIntExtra("download_file_type",
					0);

			// Without a download_key nothing happens, even when a URL is given; a cancel request
			// skips startTask but still shows a notification when notification_show is true.
			if (!TextUtils.isEmpty(guid)) {
				if (isCancel) {
					SdkLog.log("downloadservice cancel download task:" + guid);
					downloadManager.cancelTask(guid);
				} else {
					SdkLog.log("downloadservice manage download task:" + guid);
					downloadManager.startTask(guid, name, url, savePath,
							downloadType);
				}

				if (notify) {
					notificationHelper.showNotification(
							getApplicationContext(), guid, notiName, url,
							savePath, iconPath);
				}
			}
		}
	}

	/**
	 * 派发下载状态
	 */
	public void dispatchStatus(Bundle bundle) {
		if (bundle != null) {
			String key = bundle.getString("k_download_key");
			int status = bundle.getInt("k_download_status");
			int percent = bundle.getInt("k_download_progress");
			String savePath = bundle.getString("k_download_savepath");
			int downloadType = bundle.getInt("k_download_filetype");
			int speed = bundle.getInt("k_download_speed");
			String message = bundle.getString("k_download_message");
			String url = bundle.getString("k_download_url");
			// A failed check writes status 5 and an error message into the bundle itself, so
			// listeners and the notification both see the rewritten values.
			if (!verifyDownload(key, status, savePath, downloadType)) {
				status = 5;
				bundle.putInt("k_download_status", 5);
				bundle.putString("k_download_message", "文件验证非法");
			}
			for (WeakReference<DownloadStatusListener> ref : listeners) {
				// A cleared reference is skipped but stays in the list.
				if (ref != null && ref.get() != null) {// 根本弱引用对象得到强引用对象
					ref.get().onStatusChanged(bundle);
				}
			}
			if (showNotification) {
				notificationHelper.updateNotification(key, url, savePath, percent, status,
						speed, message);
			}
		}
	}

	private boolean verifyDownload(String guid, int status, String filePath,
			int downloadType) {
		boolean isValid = true;
		if (guid != null) {
			// 3 表示下载完成
			if (status == 3) {
				switch (downloadType) {
				case 0:
					if (FileVerifier.isValidFile(getApplicationContext(),
							filePath)) {
						SdkLog.log("下载的文件合法");
					} else {
						FileVerifier.handleInvalidFile(
								getApplicationContext(), guid, new File(
										filePath));
						isValid = false;
					}
					break;
				default:
					break;
				}
			}
		}
		return isValid;
	}

	public static void registerListener(DownloadStatusListener listener) {
		boolean isExist = false;
		for (WeakReference<DownloadStatusListener> ref : listeners) {
			if (ref != null) {
				// Matches by identity; a null listener matches any cleared reference and is then
				// not added.
				if (ref.get() == listener) {// 判断原来集合中是否包含。
					isExist = true;
					break;
				}
			}
		}
		if (!isExist) {
			listeners.add(new WeakReference<DownloadStatusListener>(listener));
		}

	}

	public static void removeListener(DownloadStatusListener listener) {
		// Walks backwards so a removal doesn't shift indices still to visit; every entry pointing
		// at the listener is removed.
		for (int i = listeners.size() - 1; i >= 0; i--) {
			WeakReference<DownloadStatusListener> ref = listeners.get(i);
			if (ref != null && ref.get() == listener) {
				listeners.remove(i);
			}
		}
	}
}
