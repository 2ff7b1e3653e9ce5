/*
 * Stores the current time as the open-VPN dialog time on each click; MainTabMineListener reads
 * this time back for its one-week check.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.prefs.UserPrefs;

/* 记录点击时的时间 */
class MainTabRecordTimeClickListener implements View.OnClickListener {

  final MainTabActivity activity;

  MainTabRecordTimeClickListener(final MainTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    UserPrefs.setShowOpenVpnDialogTime(this.activity, System.currentTimeMillis());
  }
}
