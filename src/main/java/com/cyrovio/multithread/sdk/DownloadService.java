/*
 * Started service that turns intents into download commands. Each intent updates the
 * quick-download and notification flags, registers a notification for the key, creates and starts
 * one DownloadManager on first use, then starts, pauses, cancels or toggles that task. The manager
 * reports back through ServiceHandler messages, whose Bundles dispatchResponse sends as a local
 * broadcast and shows or cancels as a notification.
 */
package com.cyrovio.multithread.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * 处理下载业务的服务。本服务主要用于
 * <ul>
 * <li>与下载管理器交互，来完成开始下载、暂停下载、取消下载等工作</li>
 * </ul>
 */
public class DownloadService extends Service {

    private ServiceHandler handler;

    /**
     * 下载管理器
     */
    private DownloadManager controller = null;
    
    private DownloadNotificationManager notificationManager = null;
    
    private boolean showNotification = false;
    
    private boolean quickEnable = false;
   
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start the service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("download service on create");
        handler = new ServiceHandler(this);
        DownloadDbHelper.init(getApplicationContext());
        notificationManager = DownloadNotificationManager.getInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.log("download service on destroy");

        // Stops the download manager, then clears the notification singleton so a new service
        // start builds a fresh one.
        if (controller != null) {
            controller.stop();
            controller = null;
        }
        if(notificationManager != null) {
			notificationManager.release();
		}
        handler = null;
    }

    @SuppressWarnings("deprecation")
	@Override
    public void onStart(Intent intent, int startId) {
    	Logger.log("download service on start");
    	handleIntent(intent);
    }
    
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleIntent(intent);
		// START_STICKY lets the system restart the service with a null intent, which handleIntent
		// ignores.
		return START_STICKY;
	}

	private void handleIntent(Intent intent){
		if(intent != null) {
			readFlags(intent);
			handleDownloadAction(intent);
		}
	}

	/**
	 * 读取快速下载与通知显示开关
	 */
	private void readFlags(Intent intent) {
		// Flags change only when the extra is present, so a value persists across later intents
		// that omit it.
		if(intent.hasExtra("download_quick_enable")) {
			quickEnable = intent.getBooleanExtra("download_quick_enable", false);
		}
		if(intent.hasExtra("notification_show")) {
			showNotification = intent.getBooleanExtra("notification_show", false);
		}
	}

	/**
	 * 处理下载相关的动作
	 */
	private void handleDownloadAction(Intent intent) {
        final String url = intent.getStringExtra("download_url");
        String key = intent.getStringExtra("download_key");
        // The URL doubles as key when none is given; if both are empty the intent is dropped.
        if(TextUtils.isEmpty(key)){
        	key = url;
        }
        final String path = intent.getStringExtra("save_path");
        final String name = intent.getStringExtra("download_name");
        final int fileType = intent.getIntExtra("download_file_type", -1);

        final String action = intent.getStringExtra("download_action");
        if (action == null || TextUtils.isEmpty(key)){
            return;
        }
        
		String notifyName = intent.getStringExtra("notification_name");
		// Without an icon extra this is the manager's default, 0.
		int defaultIcon = intent.getIntExtra("notification_icon", notificationManager.getDefaultIcon());
		String notifyBigIcon = intent.getStringExtra("notification_big_icon");

		// Registered before the action is checked, so every intent with a key and any action gets
		// an entry.
		notificationManager.addNotification(key, notifyName, url, path, defaultIcon, notifyBigIcon);
		if (controller == null) {
			// quickEnable is read only here, so changing it later does not affect a running
			// manager.
			controller = new DownloadManager(this, quickEnable);
			// The handler is set before start so the first responses have a target.
			controller.setHandler(handler);
			controller.start();
		}
		// An action matching none of the four strings does nothing beyond the notification entry.
		if ("action_start_download".equals(action)) {
			controller.startTask(key, name, url, path, fileType);
		} else if ("action_stop_download".equals(action)) {
			controller.pauseTask(key);
		} else if ("action_cancel_download".equals(action)) {
			controller.cancelTask(key);
		} else if ("action_auto_manage".equals(action)) {
			controller.toggleTask(key, name, url, path, fileType);
		}
	}

    /**
     * 分发下载信息。此处可将下载信息分发至前台或进行消息推送。
     */
    public void dispatchResponse(final Bundle data) {
    	if(data != null) {
    		String key = data.getString("k_download_key");

        	// 广播下载信息并更新下载通知
            Intent intent = new Intent("com.evlevio.multithread.com.cyrovio.multithread.sdk.service_action");
            intent.putExtra("download_response_data_key", data);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            if(notificationManager != null){
            	// Checked per message, so turning notifications off cancels the key's notification
            	// on its next update.
            	if(showNotification){
            		notificationManager.displayNotification(data);
            	}else{
            		notificationManager.cancelNotification(key);
            	}
            }
    	}
    }

    /**
     * 处理Service与子线程之间的通信。
     */
    private static class ServiceHandler extends Handler {

        /**
         * Weak so pending messages do not keep a destroyed service alive; once it is collected,
         * messages are dropped.
         */
        private WeakReference<DownloadService> serviceRef;

        public ServiceHandler(final DownloadService service){
            serviceRef = new WeakReference<DownloadService>(service);
        }

        @Override
        public void handleMessage(final Message msg) {
            if(serviceRef == null){
                return;
            }
            if(serviceRef.get() == null){
                return;
            }
            if(msg != null){
                // The handler was created in onCreate without a Looper argument, so this runs on
                // the main thread.
                serviceRef.get().dispatchResponse(msg.getData());
            }
        }
    }
}
