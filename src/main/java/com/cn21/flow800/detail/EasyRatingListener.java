/*
 * Stores each rating-bar change as the evaluation activity's speedScore and logs an
 * "evaluate_easy" statistics event.
 */
package com.cn21.flow800.detail;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.view.FLRatingBar;

class EasyRatingListener implements FLRatingBar.OnRatingChangeListener {
    final EvaluationActivity activity;

    EasyRatingListener(final EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(final FLRatingBar v, final float rating, final boolean fromUser) {
        // Casting truncates, so 4.5 stars becomes 4; programmatic changes are stored too since
        // fromUser is not checked.
        activity.speedScore = (int) rating;
        StatisticsHelper.trackEvent(activity.context, "evaluate_easy");
    }
}
