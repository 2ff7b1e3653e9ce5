/*
 * Closes the dialog that AboutWeixinClickListener shows when its cancel button is tapped, and does
 * nothing else.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.ui.dialog.CustomDialog;

class DialogCancelClickListener implements View.OnClickListener {

	final AboutWeixinClickListener owner;
	final CustomDialog dialog;
	
	DialogCancelClickListener(AboutWeixinClickListener owner, CustomDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
