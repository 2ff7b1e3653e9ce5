package com.cn21.flow800.ui;

import com.cn21.flow800.support.MessageNotifier;
import com.cn21.flow800.util.IntentRouter;

/* 刷新消息角标并启动后台服务 */
class MainTabClearCacheTask implements Runnable {
  /**
   * Work posted from the main tab screen.
   */
  final MainTabActivity activity;

  MainTabClearCacheTask(final MainTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Refresh the badge before starting the service.
    MessageNotifier.getInstance().updateBadge();
    // The null argument passes no extra parameters to the service.
    IntentRouter.startRechargeService(this.activity, null);
  }
}
