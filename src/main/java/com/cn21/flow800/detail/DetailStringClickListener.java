/*
 * Logs the "actdetails_get" event, then opens the text captured at construction in a browser
 * through IntentRouter; the URL and copy listeners log the same event name.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

class DetailStringClickListener implements View.OnClickListener {

    final DetailActivity activity;
    final String text;

    DetailStringClickListener(DetailActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(activity.context, "actdetails_get");
        IntentRouter.openBrowser(activity.context, text);
    }
}
