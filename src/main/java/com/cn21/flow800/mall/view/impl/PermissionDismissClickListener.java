/*
 * Dismisses the permission dialog without opening settings. It still sets the same
 * authority-history flag as OpenSettingsClickListener, so either button marks the prompt as
 * handled.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.dialog200.FLCommDialog;

class PermissionDismissClickListener implements View.OnClickListener {
	private final PlaceOrderActivity activity;
	private final FLCommDialog dialog;

	PermissionDismissClickListener(PlaceOrderActivity activity, FLCommDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		UserPrefs.setAuthorityHistory(this.activity, true);
		this.dialog.dismiss();
	}
}
