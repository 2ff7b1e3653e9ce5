/*
 * On a click, passes the dialog's checkbox state to its toggle listener if one is set, forwards
 * the click to its confirm listener if set, then always dismisses the dialog.
 */
package com.cn21.flow800.mall.view.widget;

import android.view.View;

class CommonDialogClickListener implements View.OnClickListener {
    final CommonDialog dialog;

    CommonDialogClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        if (dialog.toggleListener != null) {
            dialog.toggleListener.onToggle(dialog.cbSelector.isChecked());
        }
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onClick(v);
        }
        dialog.dismiss();
    }
}
