/*
 * Listens for download-service status broadcasts for a single download key and reposts each
 * matching update as a DownloadProgressEvent on the default EventBus. On status codes 1, 3 or 5 it
 * unregisters itself through BroadcastRegistry, and for code 3 it first installs the APK at the
 * reported save path.
 */
package com.cn21.flow800.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.model2.DownloadProgressEvent;
import com.cn21.flow800.receiver.registry.BroadcastRegistry;
import com.cn21.flow800.util.IntentRouter;

import org.greenrobot.eventbus.EventBus;

public class DownloadBroadcastReceiver extends BroadcastReceiver
{
	/**
	 * This is the key this instance answers to. Broadcasts for any other key are dropped, so one
	 * receiver per download can listen on the same action.
	 */
	private String downloadKey = null;
	public DownloadBroadcastReceiver(String key) {

		this.downloadKey = key;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if(intent == null)
			return;

		String action = intent.getAction();
		if("com.evlevio.multithread.com.cyrovio.multithread.sdk.service_action".equals(action))
		{
			Bundle bundle = intent.getBundleExtra("download_response_data_key");
			if(bundle == null)
				return;

			String key = bundle.getString("k_download_key");
			String savePath = bundle.getString("k_download_savepath");
			int status = bundle.getInt("k_download_status");
			int progress = bundle.getInt("k_download_progress");
			// Updates with no key, a different key or no save path are ignored before any event is
			// posted.
			if(TextUtils.isEmpty(key) || !key.equals(downloadKey) || TextUtils.isEmpty(savePath))
			{
				return;
			}

			EventBus.getDefault().post(new DownloadProgressEvent(key,status,progress));

			switch (status)
			{
				case 1:
				case 5:
					BroadcastRegistry.unregisterLocalReceiver(downloadKey, this);
					break;

				case 3:
					IntentRouter.installApk(FLApplication.getInstance(), savePath);
					BroadcastRegistry.unregisterLocalReceiver(downloadKey,this);
					break;
			}

		}
	}
}
