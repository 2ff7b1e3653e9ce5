/*
 * Handles clicks in the message center. Only the title bar back button acts, by calling
 * onBackPressed; other view ids are ignored.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.R;

/* 点击事件回调 */
class MessageCenterClickListener implements View.OnClickListener {
  final MessageCenterActivity activity;

  MessageCenterClickListener(final MessageCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.titlebar_imgbtn_left_back:
        this.activity.onBackPressed();
        break;
      default:
        break;
    }
  }
}
