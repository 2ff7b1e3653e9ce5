/*
 * Opens the customer-service web page for the current activity after logging an
 * "actdetails_service" event.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

class ServiceClickListener implements View.OnClickListener {
    final DetailActivity activity;

    ServiceClickListener(final DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        StatisticsHelper.trackEvent(activity.context, "actdetails_service");
        // The id is appended after ServerConfig.getUrl resolves the path, so activityId "123"
        // yields getUrl's result followed by "123".
        IntentRouter.openWebUrl(activity.context, ServerConfig.getUrl("/customerOrder/serviceIndex.do?activity_id=") + activity.activityId);
    }
}
