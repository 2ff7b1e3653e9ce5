/*
 * Click listener that finishes the FlowConNoticeActivity it was given, which closes the notice
 * screen.
 */
package com.cn21.flow800.flowcon.view;

import android.view.View;

class NoticeFinishClickListener implements View.OnClickListener {

    final FlowConNoticeActivity activity;

    NoticeFinishClickListener(FlowConNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
