/*
 * Runs when the eligibility dialog is dismissed in any way. It stores the current time in
 * milliseconds as the eligibility timestamp in UserPrefs and clears SessionDialogs.lastContext, so
 * the dialog can be requested again.
 */
package com.cn21.flow800.ui.dialog2;

import android.content.Context;
import android.content.DialogInterface;

import com.cn21.flow800.prefs.UserPrefs;

final class DismissTimeListener implements DialogInterface.OnDismissListener {
    final Context context;

    DismissTimeListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        UserPrefs.setEligibilityTimestamp(context, System.currentTimeMillis());
        SessionDialogs.lastContext = null;
    }
}
