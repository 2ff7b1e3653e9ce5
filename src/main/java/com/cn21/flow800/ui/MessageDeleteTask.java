/*
 * Runnable that deletes stored messages by passing its position to MessageDao.deleteOldest. Any
 * exception is logged instead of thrown.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.db.cache.MessageDao;
import com.cn21.flow800.util.Logger;

/* 删除任务 */
class MessageDeleteTask implements Runnable {

  final MessageCenterActivity activity;
  final int                   position;

  MessageDeleteTask(final MessageCenterActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  /**
   * 异步删除本地消息
   */
  @Override
  public void run() {
    try {
      MessageDao.getInstance()
          .deleteOldest(this.position);
    } catch (Exception e) {
        Logger.logException(e);
    }
  }
}
