/*
 * Click listener that opens the exclusive flow list from the main tab activity, whichever view was
 * clicked.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class MainTabPageClickListener implements View.OnClickListener {

  final MainTabActivity activity;

  MainTabPageClickListener(final MainTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    IntentRouter.openExclusiveFlowList(this.activity);
  }
}
