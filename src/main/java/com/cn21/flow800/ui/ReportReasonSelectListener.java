/*
 * Handles a pick from the report reason menu: the option's title is parsed as the numeric reason
 * index, and its subtitle becomes the reason field's text.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.ui.dialog200.OptionMenuDialog;
import com.cn21.flow800.ui.model.ListItem;

class ReportReasonSelectListener implements OptionMenuDialog.OnOptionClickListener {
    final ReportActivity activity;

    ReportReasonSelectListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(View v, ListItem option) {
        // A non-numeric title throws here before the field is touched.
        activity.reasonIndex = Integer.parseInt(option.getTitle());
        activity.mEditReason.setInputText(option.getSubtitle());
    }
}
