/*
 * Click handler that only dismisses its dialog and runs no other callback.
 */
package com.cn21.flow800.mall.view.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
  final CommonDialog dialog;

  DismissClickListener(CommonDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
