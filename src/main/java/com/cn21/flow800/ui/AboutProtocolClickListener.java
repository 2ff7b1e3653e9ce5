/*
 * Click handler for the About screen's protocol entry: it records the about_protocol statistics
 * event, then opens the agreement page, whose address ServerConfig builds from the server-relative
 * path.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

class AboutProtocolClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutProtocolClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(activity, "about_protocol");
        IntentRouter.openWebUrl(activity,
                ServerConfig.getUrl("/app/jsp/agreement.jsp"));
    }
}
