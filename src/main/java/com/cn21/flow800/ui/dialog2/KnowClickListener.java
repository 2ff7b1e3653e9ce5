/*
 * Backs the first button of the eligibility dialog. It stores the current time in milliseconds as
 * the eligibility timestamp, clears SessionDialogs.lastContext so a later request can show, and
 * logs a statistics event.
 */
package com.cn21.flow800.ui.dialog2;

import android.content.Context;
import android.view.View;

import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.stat.StatisticsHelper;

final class KnowClickListener implements View.OnClickListener {
    final Context context;

    KnowClickListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        UserPrefs.setEligibilityTimestamp(context, System.currentTimeMillis());
        SessionDialogs.lastContext = null;
        StatisticsHelper.trackEvent(context, "actdetails_getstatus_know");
    }
}
