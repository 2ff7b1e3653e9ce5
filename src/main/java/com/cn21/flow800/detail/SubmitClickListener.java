/*
 * Logs an "evaluate_submit" event and then triggers the evaluation activity's submit on each click
 * of its button.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class SubmitClickListener implements View.OnClickListener {
    final EvaluationActivity activity;

    SubmitClickListener(final EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        StatisticsHelper.trackEvent(activity.context, "evaluate_submit");
        activity.submit();
    }
}
