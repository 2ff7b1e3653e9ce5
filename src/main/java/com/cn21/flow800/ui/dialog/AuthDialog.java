/*
 * Shows a centered dialog with a title, a message, phone and password fields and two configurable
 * text buttons. The constructor inflates custom_auth_dialog and caches every view, so all setters
 * and getters depend on that layout providing those ids. Callers set the text and buttons, read
 * the trimmed field values when a button is pressed, and show() sizes the window to its content
 * after the base class decides whether to show it.
 */
package com.cn21.flow800.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.util.Logger;

public class AuthDialog extends BaseDialog {

	private TextView titleText;
	private TextView messageText;
	private EditText phoneEdit;
	private EditText passwordEdit;
	
	private TextView cancelButton;
	private TextView confirmButton;

	public AuthDialog(Context context, int theme) {
		super(context, theme);
		this.initViews();
	}

	public AuthDialog(Context context) {
		this(context, R.style.CustomDialog);
	}

	private void initViews() {
		this.setContentView(R.layout.custom_auth_dialog);

		titleText = (TextView) this.findViewById(R.id.custom_dialog_tv_title);
		messageText = (TextView) this.findViewById(R.id.custom_dialog_tv_message);
		phoneEdit = (EditText)this.findViewById(R.id.login_et_phone_num);
		passwordEdit = (EditText)this.findViewById(R.id.login_et_phone_numpwd);

		cancelButton = (TextView) this.findViewById(R.id.custom_dialog_tv_cancel);
		confirmButton = (TextView) this.findViewById(R.id.custom_dialog_tv_confirm);
	}

	/**
	 * Returns the phone field trimmed of surrounding spaces. If reading fails, for example because
	 * the layout lacked the field, the exception is logged and an empty string is returned
	 * instead.
	 */
	public String getPhone(){
		try{
			return phoneEdit.getText().toString().trim();
		}catch( Exception ex ){
			Logger.logException(ex);
		}
		return "";
	}


	public String getPassword(){
		try{
		return passwordEdit.getText().toString().trim();
		}catch( Exception ex ){
			Logger.logException(ex);
		}
		return "";
	}
	
	public void setPhone(String phone){
		try{
			phoneEdit.setText(phone);
		}catch( Exception ex ){
			Logger.logException(ex);
		}
	}


	public void setPassword(String password){
		try{
			passwordEdit.setText(password);
		}catch( Exception ex ){
			Logger.logException(ex);
		}
	}
	
	public void setTitleVisibility(int visibility) {
		this.titleText.setVisibility(visibility);
	}

	public void setMessage(String message) {
		this.messageText.setText(message);
	}

	/**
	 * Visibility is always applied, but text and listener are set only for View.VISIBLE. Hiding a
	 * button therefore keeps whatever text and listener it had before.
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
		// The window is centered and wrapped to its content after super.show(). These attributes
		// are applied even when the base class skipped showing because the activity was finishing.
		super.show();
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams windowParams = window.getAttributes();
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(windowParams);
	}

}
