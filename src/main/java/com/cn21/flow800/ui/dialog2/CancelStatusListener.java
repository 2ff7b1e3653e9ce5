/*
 * Handles the cancel tap on the reminder dialog. It logs a statistics event, closes the dialog and
 * clears SessionDialogs.lastContext, so the next guarded dialog request for any context can show.
 */
package com.cn21.flow800.ui.dialog2;

import android.content.Context;
import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog.CustomDialog;

final class CancelStatusListener implements View.OnClickListener {
    final Context context;
    final CustomDialog dialog;

    CancelStatusListener(Context context, CustomDialog dialog) {
        super();
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        StatisticsHelper.trackEvent(context, "inform_getstatus_cancel");
        dialog.dismiss();
        SessionDialogs.lastContext = null;
    }
}
