/*
 * Handles a click by logging the "actdetails_back" statistics event with the given
 * DetailActivity's context, then finishing that activity.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class BackClickListener implements View.OnClickListener {
    final DetailActivity activity;

    BackClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        StatisticsHelper.trackEvent(activity.context, "actdetails_back");
        activity.finish();
    }
}
