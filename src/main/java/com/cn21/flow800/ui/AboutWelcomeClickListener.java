/*
 * Opens the guide screen from the about screen when the welcome entry is tapped. It first logs an
 * "about_welcome" statistics event, then starts the guide with the about_to_show extra set to
 * true.
 */
package com.cn21.flow800.ui;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class AboutWelcomeClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutWelcomeClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(activity, "about_welcome");
        Intent intent = new Intent(activity, GuideActivity.class);
        intent.putExtra("about_to_show", true);
        activity.startActivity(intent);
    }
}
