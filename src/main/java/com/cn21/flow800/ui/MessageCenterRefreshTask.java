/*
 * Runnable that calls refreshMessages on the message center activity each time it runs.
 */
package com.cn21.flow800.ui;

/* 刷新消息任务 */
class MessageCenterRefreshTask implements Runnable {
  final MessageCenterActivity activity;

  MessageCenterRefreshTask(final MessageCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.refreshMessages();
  }
}
