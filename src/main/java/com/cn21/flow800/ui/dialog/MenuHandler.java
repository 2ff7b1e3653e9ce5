/*
 * Turns messages on the dialog's handler into UI actions: what 1 shows the scan item, 0 hides it,
 * and 101 handles the stored scanResult.
 */
package com.cn21.flow800.ui.dialog;

import android.os.Handler;
import android.os.Message;

class MenuHandler extends Handler {

	final ImageMenuDialog owner;

	MenuHandler(ImageMenuDialog owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			owner.setItem2Visible(true);
		} else if (msg.what == 0) {
			owner.setItem2Visible(false);
		} else if (msg.what == 101) {
			owner.handleScanResult(owner.scanResult);
		}
	}

}
