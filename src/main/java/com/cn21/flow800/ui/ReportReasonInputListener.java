/*
 * Callback for the report reason field; setting text only recomputes the submit state and records
 * no statistics event.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.ui.view.edit.EditViewCallback;

class ReportReasonInputListener extends EditViewCallback {
    final ReportActivity activity;

    ReportReasonInputListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextSet(String text) {
        activity.updateSubmitState();
    }
}
