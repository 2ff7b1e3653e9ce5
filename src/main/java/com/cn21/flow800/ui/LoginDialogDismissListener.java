/*
 * Dismisses the CustomDialog it was built with when the attached button is clicked.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.ui.dialog.CustomDialog;

class LoginDialogDismissListener implements View.OnClickListener {

    private final LoginActivity activity;
    private final CustomDialog dialog;

    LoginDialogDismissListener(LoginActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
