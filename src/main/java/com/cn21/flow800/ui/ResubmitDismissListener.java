/*
 * Confirm-button listener for the already-recharged dialog in the recharge retry flow. A click
 * only dismisses the dialog, and the parent reference is kept but unused.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.ui.dialog.CustomDialog;

class ResubmitDismissListener implements View.OnClickListener {
    final MessageDetailRechargeClickListener parent;
    final CustomDialog dialog;

    ResubmitDismissListener(MessageDetailRechargeClickListener parent, CustomDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
