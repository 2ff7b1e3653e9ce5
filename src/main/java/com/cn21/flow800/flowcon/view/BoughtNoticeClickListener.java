/*
 * Click listener on the bought-list screen that logs the "directionalflow_instructions" event and
 * then opens FlowConNoticeActivity.
 */
package com.cn21.flow800.flowcon.view;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class BoughtNoticeClickListener implements View.OnClickListener {

    final ExclusiveFlowBoughtListActivity activity;

    BoughtNoticeClickListener(ExclusiveFlowBoughtListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(activity, "directionalflow_instructions");
        // Explicit intent with no extras, so the notice screen gets no data from this one.
        Intent intent = new Intent(activity, FlowConNoticeActivity.class);
        activity.startActivity(intent);
    }
}
