/*
 * Click handler that only dismisses the FLCommDialog it was built with. EvaluationActivity uses it
 * for the give-up dialog's confirm button, so the screen stays open.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.ui.dialog200.FLCommDialog;

class DismissClickListener implements View.OnClickListener {
    final EvaluationActivity activity;
    final FLCommDialog    dialog;

    DismissClickListener(EvaluationActivity activity, FLCommDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
    }
}
