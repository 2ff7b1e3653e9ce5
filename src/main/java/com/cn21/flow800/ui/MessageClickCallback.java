/*
 * Push response listener for a message click. It only logs the clicked message id followed by the
 * raw result text.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.util.Logger;
import com.cn21.push.inter.ResponeListener;

class MessageClickCallback implements ResponeListener {

  final MessageCenterActivity activity;
  final String msgId;

  MessageClickCallback(MessageCenterActivity activity, String msgId) {
    this.activity = activity;
    this.msgId = msgId;
  }

  @Override
  public void onCallBack(String result) {
    Logger.logVerbose("MessageClick", "---msgId:" + this.msgId + result);
  }
}
