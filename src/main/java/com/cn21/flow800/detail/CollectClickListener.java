/*
 * Handles the detail screen's favorites button by logging "actdetails_collect" and then asking the
 * activity to toggle the favorite.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class CollectClickListener implements View.OnClickListener {
    final DetailActivity activity;

    CollectClickListener(final DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // The event is logged on every tap, before toggleFavorite runs, whichever way the toggle
        // goes.
        StatisticsHelper.trackEvent(activity.context, "actdetails_collect");
        activity.toggleFavorite();
    }
}
