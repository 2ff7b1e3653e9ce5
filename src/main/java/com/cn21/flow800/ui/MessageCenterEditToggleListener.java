/*
 * Flips the message center's edit mode on each click and logs the msg_edit statistics event.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

/* 消息编辑开关 */
class MessageCenterEditToggleListener implements View.OnClickListener {

  final MessageCenterActivity activity;

  MessageCenterEditToggleListener(final MessageCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The new state is the negation of editMode, so two clicks return to the starting mode.
    this.activity.setEditMode(!this.activity.editMode);
    // Edit,编辑

    StatisticsHelper.trackEvent(this.activity, "msg_edit");
  }
}
