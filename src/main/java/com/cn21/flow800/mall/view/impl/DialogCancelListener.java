/*
 * On dialog cancel, releases the activity's orderPresenter and calls unsubscribeAll() on its
 * goodsPresenter; each step is skipped when that presenter is null, so either one may be absent.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

  final BaseMallActivity activity;

  DialogCancelListener(BaseMallActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if (activity.orderPresenter != null) {
      activity.orderPresenter.release();
    }

    if (activity.goodsPresenter != null) {
      activity.goodsPresenter.unsubscribeAll();
    }
  }
}
