/*
 * Handles the about screen's tap that copies a configured account string to the clipboard and then
 * opens a dialog. The dialog's buttons are DialogCancelClickListener and WechatShareClickListener,
 * and each receives this listener and the dialog so it can close the dialog.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.dialog.CustomDialog;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.stat.StatisticsHelper;

/**
 * 微信按钮的点击事件
 * 
 */
class AboutWeixinClickListener implements View.OnClickListener {

	final AboutActivity activity;
	
	AboutWeixinClickListener(AboutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 关注公众号
		StatisticsHelper.trackEvent(activity, "about_public");
		// The copy runs before the dialog appears, so the text is already on the clipboard
		// whichever button the user presses.
		AppUtils.copyToClipboard(activity, activity.getResources().getString(R.string.about_weixin_gzh));
		final CustomDialog dialog = new CustomDialog(activity);
		dialog.show();
		dialog.setTitleVisibility(View.GONE);
		dialog.setMessage(activity.getResources().getString(R.string.about_weixin_dialog_message));
		dialog.setCancelButton(0, activity.getResources().getString(R.string.cancel), new DialogCancelClickListener(this, dialog));
		dialog.setConfirmButton(0, activity.getResources().getString(R.string.about_weixin_goto_weixin), new WechatShareClickListener(this, dialog));
	}

}
