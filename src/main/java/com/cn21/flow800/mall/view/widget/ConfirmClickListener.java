/*
 * Handles the dialog's confirm click in three steps: it reports the checkbox state to the toggle
 * listener, then runs the cancel listener, then dismisses the dialog.
 */
package com.cn21.flow800.mall.view.widget;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
  final CommonDialog dialog;

  ConfirmClickListener(CommonDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // Each callback is optional, and the dialog is dismissed even when both are unset.
    if (dialog.toggleListener != null) {
      dialog.toggleListener.onToggle(dialog.cbSelector.isChecked());
    }
    if (dialog.cancelListener != null) {
      dialog.cancelListener.onClick(view);
    }
    dialog.dismiss();
  }
}
