/*
 * Builds a general confirm dialog from a layout the caller chooses. It has left and centered
 * titles, a message, an optional tip row with a checkbox, and two text buttons. Every view is
 * looked up once in the constructor, so the layout passed in must define all these ids for the
 * matching setters to work. Callers set content and listeners, then can read isChecked() when a
 * button is pressed.
 */
package com.cn21.flow800.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;

public class CustomDialog extends BaseDialog {

	private TextView titleText;
	private TextView messageText;
	private TextView titleCenterText;
	private RelativeLayout tipLayout;
	private CheckBox checkBox;
	private TextView tipText;
	private TextView cancelButton;
	private TextView confirmButton;

	/**
	 * contentView is a layout resource id. The single-argument constructor uses custom_dialog with
	 * the CustomDialog style.
	 */
	public CustomDialog(Context context, int theme, int contentView) {
		super(context, theme);
		this.initViews(contentView);
	}

	public CustomDialog(Context context) {
		this(context, R.style.CustomDialog, R.layout.custom_dialog);
	}

	private void initViews( int contentView ) {
		this.setContentView(contentView);

		titleText = (TextView) this.findViewById(R.id.custom_dialog_tv_title);
		messageText = (TextView) this.findViewById(R.id.custom_dialog_tv_message);
		tipLayout = (RelativeLayout)this.findViewById(R.id.custom_dialog_rl_tip);
		checkBox = (CheckBox) this.findViewById(R.id.custom_dialog_cb);
		tipText = (TextView)this.findViewById(R.id.custom_dialog_tv_tip);
		cancelButton = (TextView) this.findViewById(R.id.custom_dialog_tv_cancel);
		confirmButton = (TextView) this.findViewById(R.id.custom_dialog_tv_confirm);
		titleCenterText = (TextView) this.findViewById(R.id.custom_dialog_tv_title_center);
	}

	public void setTitleVisibility(int visibility) {
		this.titleText.setVisibility(visibility);
	}

	/**
	 * Only a visible title gets new text; for GONE or INVISIBLE the old text stays.
	 */
	public void setTitleWithVisibility(int visibility,String title) {
		this.titleText.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			titleText.setText(title);
		}
	}

	/**
	 * The left title becomes INVISIBLE rather than GONE, so it still takes up its space in the
	 * layout while the centered title shows instead.
	 */
	public void showCenterTitle(String title) {
		this.titleCenterText.setVisibility(View.VISIBLE);
		this.titleCenterText.setText(title);
		titleText.setVisibility(View.INVISIBLE);
	}

	public void setMessage(String message) {
		this.messageText.setText(message);
	}

	public void setTipVisibility(int visibility) {
		this.tipLayout.setVisibility(visibility);
	}

	public void setChecked(boolean check){
		this.checkBox.setChecked(check);
	}

	public boolean isChecked(){
		return this.checkBox.isChecked();
	}

	public void setCancelVisibility(int visibility){
		this.cancelButton.setVisibility(visibility);
	}

	/**
	 * As with setConfirmButton, text and listener are applied only when the button is made
	 * visible.
	 */
	public void setCancelButton(int visibility, String text, View.OnClickListener listener) {
		this.cancelButton.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			cancelButton.setText(text);
			cancelButton.setOnClickListener(listener);
		}
	}

	public void setConfirmButton(int visibility, String text, View.OnClickListener listener) {
		this.confirmButton.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			confirmButton.setText(text);
			confirmButton.setOnClickListener(listener);
		}
	}

	@Override
	public void show() {
		// After the base show, the window is centered and wrapped to its content.
		super.show();
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams windowParams = window.getAttributes();
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(windowParams);
	}

}
