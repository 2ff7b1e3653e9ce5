/*
 * Click listener that finishes the ExclusiveFlowBoughtListActivity it was given, which closes that
 * screen.
 */
package com.cn21.flow800.flowcon.view;

import android.view.View;

class BoughtFinishClickListener implements View.OnClickListener {

    final ExclusiveFlowBoughtListActivity activity;

    BoughtFinishClickListener(ExclusiveFlowBoughtListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
