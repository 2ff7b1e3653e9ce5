/*
 * Shows a two-row menu for switching account or exiting the app. PopupClickListener writes the
 * chosen row into selectedIndex and calls the SelectListener set here.
 */
package com.cn21.flow800.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.cn21.flow800.R;

public class PopupMenuDialog extends BaseDialog {

	public static abstract class SelectListener {
		public void onSelect(int index) {
		}
	}
	
	private Activity activity;
	/**
	 * 0 for the switch-account row and 1 for the exit-app row; it starts at 0.
	 */
	int selectedIndex = 0;
	
	SelectListener selectListener;

	public PopupMenuDialog(Activity activity) {
		super(activity, R.style.CustomDialog);
		this.activity = activity;
		init();
	}

	/**
	 * This field is initialized before the constructor body runs, so init() can attach it even
	 * though it is declared later.
	 */
	private View.OnClickListener clickListener = new PopupClickListener(this);

	private void init() {
		this.setContentView(R.layout.my_mobile_popup_window_layout);
		LinearLayout exitAccount = (LinearLayout) this.findViewById(R.id.popup_window_ll_exit_account);
		LinearLayout exitApp = (LinearLayout) this.findViewById(R.id.popup_window_ll_exit_app);
		exitAccount.setOnClickListener(clickListener);
		exitApp.setOnClickListener(clickListener);
	}
	
	public void setSelectListener(SelectListener listener) {
		this.selectListener = listener;
	}
}
