/*
 * Finishes HelpAndFeedbackActivity when the attached view is clicked.
 */
package com.cn21.flow800.ui;

import android.view.View;

class HelpCloseClickListener implements View.OnClickListener {

	final HelpAndFeedbackActivity activity;
	
	HelpCloseClickListener(HelpAndFeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
