/*
 * Runnable that calls the activity's fetchData on whatever thread runs it.
 */
package com.cn21.flow800.ui;

/* 刷新数据的任务 */
class MainTabRefreshTask implements Runnable {

  final MainTabActivity activity;

  MainTabRefreshTask(final MainTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.fetchData();
  }
}
