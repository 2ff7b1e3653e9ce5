/*
 * Background thread that deletes expired entries from the activity history store. Any exception is
 * logged instead of being thrown out of run.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.db.cache.ActivityHistoryDao;
import com.cn21.flow800.util.Logger;

class MainTabBackgroundThread extends Thread {
  final MainTabActivity activity;

  MainTabBackgroundThread(final MainTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public synchronized void run() {
    try {
      ActivityHistoryDao.getInstance()
          .deleteExpired();
    } catch (Exception e) {
      Logger.logException(e);
    }
  }
}
