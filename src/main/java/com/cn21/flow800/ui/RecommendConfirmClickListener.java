/*
 * Confirm-button listener for a recommend-screen dialog. It clears the form through resetForm,
 * then dismisses the dialog it was given.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.ui.dialog.CustomDialog;

class RecommendConfirmClickListener implements View.OnClickListener {
    final RecommendActivity activity;
    final CustomDialog dialog;

    RecommendConfirmClickListener(RecommendActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.resetForm();
        dialog.dismiss();
    }
}
