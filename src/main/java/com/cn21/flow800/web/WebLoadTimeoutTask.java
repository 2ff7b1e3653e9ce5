/*
 * Runs on the client's Timer thread once the page-load timeout passes. If the activity is still
 * alive, it posts a ProgressCheckRunnable to the UI thread, which stops loading when progress is
 * below 10.
 */
package com.cn21.flow800.web;

import com.cn21.flow800.WebViewActivity;
import com.cn21.flow800.util.Logger;

import java.util.TimerTask;

class WebLoadTimeoutTask extends TimerTask {
	final FlowWebViewClient client;

	WebLoadTimeoutTask(FlowWebViewClient client) {
		this.client = client;
	}

	@Override
	public void run() {
		// An exception escaping a TimerTask would end the Timer's thread, so it is caught and
		// logged here.
		try {
			WebViewActivity activity = client.getContext();
			Logger.log("webview timeout");
			if (activity != null) {
				activity.runOnUiThread(new ProgressCheckRunnable(this, activity));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
