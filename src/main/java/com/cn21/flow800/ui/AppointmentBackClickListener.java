/*
 * Handles the back button on the appointment screen by recording a statistics event and then
 * finishing the activity.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class AppointmentBackClickListener implements View.OnClickListener {
    final AppointmentActivity activity;

    AppointmentBackClickListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(activity.context, "myreservation_back");
        activity.finish();
    }
}
