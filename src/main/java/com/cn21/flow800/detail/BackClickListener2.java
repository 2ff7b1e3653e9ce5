/*
 * Handles the evaluation screen's back button by logging an "evaluate_back" event and then using
 * the activity's normal back handling.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class BackClickListener2 implements View.OnClickListener {
    final EvaluationActivity activity;

    BackClickListener2(final EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Tracking comes first so the event is recorded before onBackPressed can finish the
        // activity.
        StatisticsHelper.trackEvent(activity.context, "evaluate_back");
        activity.onBackPressed();
    }
}
