/*
 * Handles the relogin dialog's button. It dismisses the dialog when one was given, clears the
 * recorded city selections and calls IntentRouter.startEmpty with the context. It also resets
 * SessionDialogs.lastContext, which is the only reset for that non-cancelable dialog.
 */
package com.cn21.flow800.ui.dialog2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cn21.flow800.ui.dialog.CustomDialog;
import com.cn21.flow800.util.CitySelectionRecorder;
import com.cn21.flow800.util.IntentRouter;

final class ReloginClickListener implements View.OnClickListener {
    final CustomDialog dialog;
    final Context context;
    final boolean finishOnClick;

    ReloginClickListener(CustomDialog dialog, Context context,
                         boolean finishOnClick) {
        super();
        this.dialog = dialog;
        this.context = context;
        this.finishOnClick = finishOnClick;
    }

    @Override
    public void onClick(View v) {
        if (null != dialog) {
            dialog.dismiss();
        }
        CitySelectionRecorder.clearRecords(context);
        IntentRouter.startEmpty(context);
        // The calling activity is finished only when finishOnClick is set and the context is an
        // Activity.
        if (finishOnClick && context instanceof Activity) {
            ((Activity) context).finish();
        }
        SessionDialogs.lastContext = null;
    }
}
