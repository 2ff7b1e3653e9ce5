/*
 * Click listener that calls the records activity's onBackPressed for any click, acting like the
 * system back key.
 */
package com.cn21.flow800.wallet;

import android.view.View;

/**
 * 返回事件
 */
class WalletInOutRecordBackListener implements View.OnClickListener {
  final WalletInOutRecordActivity activity;

  WalletInOutRecordBackListener(WalletInOutRecordActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.onBackPressed();
  }
}
