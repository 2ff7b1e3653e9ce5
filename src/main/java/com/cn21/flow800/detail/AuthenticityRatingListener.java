/*
 * Copies each rating-bar change into the evaluation activity's difficultyScore and records an
 * "evaluate_authenticity" statistics event.
 */
package com.cn21.flow800.detail;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.view.FLRatingBar;

class AuthenticityRatingListener implements FLRatingBar.OnRatingChangeListener {
    final EvaluationActivity activity;

    AuthenticityRatingListener(final EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(final FLRatingBar v, final float rating, final boolean fromUser) {
        // The cast truncates toward zero, so a rating of 3.5 is stored as 3; it also runs for
        // changes not made by the user, since fromUser is not checked.
        activity.difficultyScore = (int) rating;
        StatisticsHelper.trackEvent(activity.context, "evaluate_authenticity");
    }
}
