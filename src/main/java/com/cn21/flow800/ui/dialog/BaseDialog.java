/*
 * Base for the app's dialogs that does not show once its Activity is finishing. The context passed
 * in must be an Activity, or show() throws ClassCastException.
 */
package com.cn21.flow800.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

	Context context;

	public BaseDialog(Context context) {
		super(context);
        this.context = context;
	}

	public BaseDialog(Context context, int theme) {
		super(context, theme);
        this.context = context;
	}

	@Override
	public void show(){
		if ( !((Activity)context).isFinishing() ) {
			super.show();
		}
	}

}
