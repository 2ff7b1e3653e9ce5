package com.cn21.flow800.web;

import com.cn21.flow800.WebViewActivity;

/**
 * Posted to the UI thread. Loading is stopped only below progress 10; otherwise the page keeps
 * loading.
 */
class ProgressCheckRunnable implements Runnable {
	final WebLoadTimeoutTask task;
    final WebViewActivity activity;
    
	ProgressCheckRunnable(WebLoadTimeoutTask task, WebViewActivity activity) {
		this.task = task;
		this.activity = activity;
	}

	@Override
	public void run() {
		// the page has barely loaded when the timeout fires
		if (activity.getProgress() < 10) {
			activity.stopLoading();
		}
	}
}
