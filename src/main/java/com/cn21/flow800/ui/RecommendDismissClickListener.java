/*
 * Dismiss-only listener for a recommend-screen dialog; unlike the confirm listener, it leaves the
 * form as entered.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.ui.dialog.CustomDialog;

class RecommendDismissClickListener implements View.OnClickListener {
    final RecommendActivity activity;
    final CustomDialog dialog;

    RecommendDismissClickListener(RecommendActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
