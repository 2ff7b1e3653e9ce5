/*
 * Click listener on the bought-list screen that logs the "directionalflow_more" event and then
 * opens ExclusiveFlowSellListActivity.
 */
package com.cn21.flow800.flowcon.view;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class BoughtMoreClickListener implements View.OnClickListener {

    final ExclusiveFlowBoughtListActivity activity;

    BoughtMoreClickListener(ExclusiveFlowBoughtListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(activity, "directionalflow_more");
        // Explicit intent aimed at the sell list class, with no extras, so the new screen gets no
        // data from this one.
        Intent intent = new Intent(activity, ExclusiveFlowSellListActivity.class);
        activity.startActivity(intent);
    }
}
