/*
 * Click handler for a dialog button: it closes the dialog it was built with, then has the search
 * screen check whether its history list is empty.
 */
package com.cn21.flow800.search;

import android.view.View;

import com.cn21.flow800.ui.dialog200.FLCommDialog;

class DismissDialogClickListener2 implements View.OnClickListener {

    final ClearHistoryClickListener host;
    final FLCommDialog dialog;

    DismissDialogClickListener2(ClearHistoryClickListener host, FLCommDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        host.activity.checkHistoryEmpty();
    }
}
