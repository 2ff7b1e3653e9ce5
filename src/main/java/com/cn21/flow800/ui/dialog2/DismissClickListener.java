/*
 * Closes the given dialog on a click and clears SessionDialogs.lastContext. SessionDialogs uses it
 * for the error dialog's cancel button, so a later error can show again.
 */
package com.cn21.flow800.ui.dialog2;

import android.view.View;

import com.cn21.flow800.ui.dialog.CustomDialog;

final class DismissClickListener implements View.OnClickListener {
    final CustomDialog dialog;

    DismissClickListener(CustomDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        SessionDialogs.lastContext = null;
    }
}
