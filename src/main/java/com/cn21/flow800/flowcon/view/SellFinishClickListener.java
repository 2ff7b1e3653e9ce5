/*
 * Click listener that finishes the ExclusiveFlowSellListActivity it was given, which closes the
 * sell list screen.
 */
package com.cn21.flow800.flowcon.view;

import android.view.View;

class SellFinishClickListener implements View.OnClickListener {

    final ExclusiveFlowSellListActivity activity;

    SellFinishClickListener(ExclusiveFlowSellListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
