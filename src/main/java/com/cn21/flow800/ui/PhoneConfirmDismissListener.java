/*
 * Confirm-button listener for the phone-mismatch dialog in the recharge retry flow. A click only
 * dismisses the dialog, and the stored parent is not used.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.ui.dialog.CustomDialog;

class PhoneConfirmDismissListener implements View.OnClickListener {
    final MessageDetailRechargeClickListener parent;
    final CustomDialog dialog;

    PhoneConfirmDismissListener(MessageDetailRechargeClickListener parent, CustomDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
