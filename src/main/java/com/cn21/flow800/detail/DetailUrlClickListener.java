/*
 * Logs the "actdetails_get" event and then opens the URL fixed at construction with
 * IntentRouter.openWebUrl, rather than openBrowser as the string variant does.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

class DetailUrlClickListener implements View.OnClickListener {

    final DetailActivity activity;
    final String url;

    DetailUrlClickListener(DetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(activity.context, "actdetails_get");
        IntentRouter.openWebUrl(activity.context, url);
    }
}
