/*
 * On the first refresh of the mine tab, shows the pay-success dialog if the stored open-VPN dialog
 * time is unset or more than a week old. ignoreChange then blocks every later refresh.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.fragment.TabMineFragment;

/**
 * 我的 tab 切入时的回调, 只在第一次时检查上次弹框时间
 */
class MainTabMineListener implements TabMineFragment.MineDataRefreshListener {
  final MainTabActivity activity;
  boolean ignoreChange;

  MainTabMineListener(MainTabActivity activity) {
    this.activity = activity;
    this.ignoreChange = false;
  }

  @Override
  public void onRefresh2() {
    if (this.ignoreChange)
      return;
    // 超过一周未弹框则弹出
    long showTime = UserPrefs.getShowOpenVpnDialogTime(activity);
    // A week is 3600 * 1000 * 24 * 7 = 604,800,000 ms, which fits in an int.
    if (showTime <= 0 || System.currentTimeMillis() - showTime > 3600 * 1000 * 24 * 7) {
      activity.showPaySuccessDialog();
    }
    this.ignoreChange = true;
  }
}
