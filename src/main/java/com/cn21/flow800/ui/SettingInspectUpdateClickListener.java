/*
 * Manual update-check button: it records set_inspectupdate and then calls the activity's
 * checkUpdate with both flags set to true.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class SettingInspectUpdateClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingInspectUpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(activity, "set_inspectupdate");
        activity.checkUpdate(true, true);
    }
}
