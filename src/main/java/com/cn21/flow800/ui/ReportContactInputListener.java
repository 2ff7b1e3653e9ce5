/*
 * Callback for the report screen's contact field: whenever text is set it records the
 * inform_contactway event, then has the activity recompute whether submitting is allowed.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.view.edit.EditViewCallback;

class ReportContactInputListener extends EditViewCallback {
    final ReportActivity activity;

    ReportContactInputListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextSet(String text) {
        StatisticsHelper.trackEvent(activity.context, "inform_contactway");
        activity.updateSubmitState();
    }
}
