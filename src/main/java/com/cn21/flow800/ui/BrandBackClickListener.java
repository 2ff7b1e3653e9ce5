/*
 * Handles the back button on the brand screen by recording a statistics event and then finishing
 * the activity.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class BrandBackClickListener implements View.OnClickListener {
    final BrandActivity activity;

    BrandBackClickListener(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(activity.context, "business_back");
        activity.finish();
    }
}
