/*
 * Back handler for the square screen: it runs the activity's back handling first and records
 * welfare_back afterwards, using the activity's context field.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class SquareBackClickListener implements View.OnClickListener {
    final SquareActivity activity;

    SquareBackClickListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
        StatisticsHelper.trackEvent(activity.context, "welfare_back");
    }
}
