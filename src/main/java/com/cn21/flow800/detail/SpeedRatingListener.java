/*
 * Records each rating-bar change as the evaluation activity's realityScore and logs an
 * "evaluate_speed" statistics event.
 */
package com.cn21.flow800.detail;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.view.FLRatingBar;

class SpeedRatingListener implements FLRatingBar.OnRatingChangeListener {
    final EvaluationActivity activity;

    SpeedRatingListener(final EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(final FLRatingBar v, final float rating, final boolean fromUser) {
        // The float is truncated, so 2.5 is kept as 2; changes not made by the user are stored as
        // well.
        activity.realityScore = (int) rating;
        StatisticsHelper.trackEvent(activity.context, "evaluate_speed");
    }
}
