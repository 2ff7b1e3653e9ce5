/*
 * Backs the second button of the eligibility dialog. It sets the no-remind flag to true in
 * UserPrefs, clears SessionDialogs.lastContext so a later request can show, and logs a statistics
 * event.
 */
package com.cn21.flow800.ui.dialog2;

import android.content.Context;
import android.view.View;

import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.stat.StatisticsHelper;

final class NoRemindClickListener implements View.OnClickListener {

    final Context context;

    NoRemindClickListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        UserPrefs.setEligibilityNotify(context, true);
        SessionDialogs.lastContext = null;
        StatisticsHelper
                .trackEvent(context, "actdetails_getstatus_noremind");
    }
}
