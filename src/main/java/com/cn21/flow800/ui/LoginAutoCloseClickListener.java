/*
 * Finishes LoginAutoActivity when the attached view is clicked.
 */
package com.cn21.flow800.ui;

import android.view.View;

class LoginAutoCloseClickListener implements View.OnClickListener {

	final LoginAutoActivity activity;
	
	LoginAutoCloseClickListener(LoginAutoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
