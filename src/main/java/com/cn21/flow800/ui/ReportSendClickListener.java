/*
 * Click handler that records the inform_submit event and then calls the activity's submit, so the
 * event is logged before submission starts.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class ReportSendClickListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportSendClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(activity.context, "inform_submit");
        activity.submit();
    }
}
