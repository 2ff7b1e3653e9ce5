/*
 * Records which popup row was tapped in the dialog's selectedIndex, and finishes all activities
 * for the exit-app row. It then reports the index to the select listener if one is set.
 */
package com.cn21.flow800.ui.dialog;

import android.view.View;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;

class PopupClickListener implements View.OnClickListener {

	final PopupMenuDialog popupMenu;

	PopupClickListener(PopupMenuDialog popupMenu) {
		this.popupMenu = popupMenu;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			/** 切换账号 */
			case R.id.popup_window_ll_exit_account:
				popupMenu.selectedIndex = 0;
				break;
			/** 退出应用 */
			case R.id.popup_window_ll_exit_app:
				popupMenu.selectedIndex = 1;
				FLApplication.getInstance().finishAll();
				break;
		}
		// A tap on any other view id leaves the previous index in place and still notifies the
		// listener.
		if (popupMenu.selectListener != null) {
			popupMenu.selectListener.onSelect(popupMenu.selectedIndex);
		}
	}

}
