/*
 * Sends the help screen's two menu entries to server pages, and opens both through
 * IntentRouter.openWebUrlWithPhone.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.util.IntentRouter;

class HelpMenuClickListener implements View.OnClickListener {
	
	final HelpAndFeedbackActivity activity;
	
	HelpMenuClickListener(HelpAndFeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Dispatch is by view id, so one instance can serve both entries, and any other id is
		// ignored.
		switch (v.getId()) {
		case R.id.help_menu_help:
			IntentRouter.openWebUrlWithPhone(activity, ServerConfig.getUrl("/app/jsp/faq_list.jsp"));
			break;
		case R.id.help_menu_feedback:
			IntentRouter.openWebUrlWithPhone(activity, ServerConfig.getUrl("/app/jsp/feedback.jsp"));
			break;
		}
	}

}
