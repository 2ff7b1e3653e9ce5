/*
 * Orders messages newest first by millisecond time, with null messages placed last.
 */
package com.cn21.flow800.ui;

import java.util.Comparator;

import com.cn21.flow800.model.Message2;

/* 按时间倒序排列消息, 空值排在最后 */
class MessageTimeComparator implements Comparator {
  final MessageCenterActivity activity;

  MessageTimeComparator(MessageCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public int compare(Object o1, Object o2) {
    // Each argument must be a Message2; any other type throws ClassCastException.
    return this.compareByTime((Message2) o1, (Message2) o2);
  }

  /**
   * 按时间比较
   */
  public int compareByTime(Message2 m1, Message2 m2) {
    // A null first argument sorts after any non-null one.
    if (m1 == null) {
      return m2 == null ? 0 : 1;
    } else if (m2 == null) {
      return -1;
    } else if (m2.getMillisTime() > m1.getMillisTime()) {
      return 1;
    } else if (m2.getMillisTime() < m1.getMillisTime()) {
      return -1;
    }
    return 0;
  }
}
