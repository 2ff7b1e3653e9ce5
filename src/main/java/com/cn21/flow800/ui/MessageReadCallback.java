/*
 * Push response listener for reading a message. It logs only the message id and ignores the result
 * text.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.util.Logger;
import com.cn21.push.inter.ResponeListener;

class MessageReadCallback implements ResponeListener {
  final MessageCenterActivity activity;
  final String msgId;

  MessageReadCallback(MessageCenterActivity activity, String msgId) {
    this.activity = activity;
    this.msgId = msgId;
  }

  @Override
  public void onCallBack(String result) {
    Logger.logVerbose("MessageClick", "---msgId:" + this.msgId);
  }
}
