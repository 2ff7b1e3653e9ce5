/*
 * Click handler that only opens the report screen's reason selection dialog through the activity.
 */
package com.cn21.flow800.ui;

import android.view.View;

class ReportSubmitClickListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportSubmitClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showReasonDialog();
    }
}
