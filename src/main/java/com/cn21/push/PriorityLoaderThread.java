/*
 * Background thread that fetches the "sdk|app" priority string via NetAccessor, stores both halves
 * on the manager, then always sends 111 to its own PriorityHandler to start the rebind timer;
 * Looper.loop keeps the thread alive afterwards.
 */
package com.cn21.push;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cn21.push.net.NetAccessor;

class PriorityLoaderThread extends Thread {

	final NewPushServiceManager manager;
	PriorityLoaderThread(NewPushServiceManager newPushService) {
		this.manager = newPushService;
	}

	public Handler handler;

	@Override
	public void run() {
		super.run();
		Looper.prepare();
		String result = NetAccessor.getSdkAndAppPriorityList(PushManager.getInstance().getContext());
		handler = new PriorityHandler(this);
		if (!TextUtils.isEmpty(result)) {
			// Without a '|' separator the previous priority values stay unchanged.
			if (result.split("\\|").length > 1) {

				manager.sdkPriority = result.split("\\|")[0];
				manager.appPriority = result.split("\\|")[1];
			}
			handler.sendEmptyMessage(111);
		} else {
			handler.sendEmptyMessage(111);
		}

		Looper.loop();
	}
}
