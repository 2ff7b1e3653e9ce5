/*
 * Back handler for the report screen: it records the inform_back event with the activity's context
 * field, then finishes the activity.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class ReportBackClickListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportBackClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(activity.context, "inform_back");
        activity.finish();
    }
}
