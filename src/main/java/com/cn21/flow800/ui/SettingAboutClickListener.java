/*
 * Opens the About screen from settings after recording the set_about event. The intent is built
 * from the separately passed context, but is started through the activity itself.
 */
package com.cn21.flow800.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class SettingAboutClickListener implements View.OnClickListener {
    final SettingActivity activity;
    final Context context;

    SettingAboutClickListener(SettingActivity activity,  Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(activity, "set_about");
        Intent intent = new Intent(context, AboutActivity.class);
        activity.startActivity(intent);
    }
}
