/*
 * Closes the given dialog and then finishes the evaluation activity when the clicked view is
 * tapped.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.ui.dialog200.FLCommDialog;

class DismissAndFinishListener implements View.OnClickListener {

    final EvaluationActivity activity;
    final FLCommDialog dialog;

    DismissAndFinishListener(final EvaluationActivity activity, final FLCommDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // Dismissing first keeps the dialog from staying attached to the window of an activity
        // that is finishing.
        dialog.dismiss();
        activity.finish();
    }
}
