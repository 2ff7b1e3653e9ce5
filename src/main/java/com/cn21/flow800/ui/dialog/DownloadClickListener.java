/*
 * Handles clicks on the download dialog's buttons by view id. The cancel-update button cancels the
 * dialog.
 */
package com.cn21.flow800.ui.dialog;

import android.view.View;

import com.cn21.flow800.R;

/**
 * 监听标签按钮监听类
 */
class DownloadClickListener implements View.OnClickListener {

	final DownloadDialog dialog;

	DownloadClickListener(DownloadDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.close:
				break;
			/** 取消下载按钮 */
			case R.id.custom_dialog_tv_cancel:
			/** 强制更新—隐藏 */
			case R.id.custom_dialog_tv_update_hide:
				break;
			/** 取消更新 */
			case R.id.custom_dialog_tv_update_cancel:
				// 取消更新
				dialog.cancel();
				break;
		}
	}

}
