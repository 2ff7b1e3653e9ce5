/*
 * Cancel handler for the clear-history dialog: a click only dismisses the dialog it was built with
 * and does nothing to the stored history.
 */
package com.cn21.flow800.search;

import android.view.View;

import com.cn21.flow800.ui.dialog200.FLCommDialog;

class DismissDialogClickListener implements View.OnClickListener {
    final ClearHistoryClickListener clearListener;
    final FLCommDialog dialog;

    DismissDialogClickListener(ClearHistoryClickListener clearListener, FLCommDialog dialog) {
        this.clearListener = clearListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
