/*
 * Backs the error dialog's feedback button. It closes the dialog first, then opens feedback
 * through IntentRouter with the stored context, and clears SessionDialogs.lastContext so later
 * error dialogs are not held back.
 */
package com.cn21.flow800.ui.dialog2;

import android.content.Context;
import android.view.View;

import com.cn21.flow800.ui.dialog.CustomDialog;
import com.cn21.flow800.util.IntentRouter;

final class FeedbackClickListener implements View.OnClickListener {
    final CustomDialog dialog;
    final Context context;

    FeedbackClickListener(CustomDialog dialog, Context context) {
        super();
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        IntentRouter.openFeedback(context);
        SessionDialogs.lastContext = null;
    }
}
