/*
 * Handler on the loader thread's looper: message 111, sent once the priority lists are fetched,
 * logs both lists and starts the manager's rebind timer; other codes are ignored.
 */
package com.cn21.push;

import android.os.Handler;
import android.os.Message;

import com.cn21.push.util.PushLog;

class PriorityHandler extends Handler {

	final PriorityLoaderThread loader;
	
	PriorityHandler(PriorityLoaderThread loader) {

		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 111:
			PushLog.debug(NewPushServiceManager.TAG, "sdkPriority:" + loader.manager.sdkPriority + "  appPriority:" + loader.manager.appPriority);
			loader.manager.rigsterSystemClock();

			break;

		default:
			break;
		}
	}
}
