/*
 * Opens the system settings screen from a permission dialog, then records the authority-history
 * flag as true in UserPrefs and dismisses the dialog.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.dialog200.FLCommDialog;
import com.cn21.flow800.util.Logger;

class OpenSettingsClickListener implements View.OnClickListener {
	private final PlaceOrderActivity activity;
	private final FLCommDialog dialog;

	OpenSettingsClickListener(PlaceOrderActivity activity,
							  FLCommDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The preference write and the dismiss come after startActivity. If starting settings
		// throws, the error is only logged, the flag stays unset and the dialog stays open.
		try {
			Intent intent = new Intent("android.settings.SETTINGS");
			this.activity.startActivity(intent);
			UserPrefs.setAuthorityHistory(OpenSettingsClickListener.this.activity, true);
			this.dialog.dismiss();
		} catch (Exception e) {
			Logger.logDebug("Home", "跳转去开通权限出错" + e.getMessage());
		}
	}
}
