/*
 * Callback for the report screen's description field: each text set records the inform_description
 * event and then asks the activity to recompute its submit state.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.view.edit.EditViewCallback;

class ReportDescriptionInputListener extends EditViewCallback {
    final ReportActivity activity;

    ReportDescriptionInputListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextSet(String text) {
        StatisticsHelper.trackEvent(activity.context, "inform_description");
        activity.updateSubmitState();
    }
}
