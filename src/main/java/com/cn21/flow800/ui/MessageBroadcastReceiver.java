/*
 * Keeps the open message center in step with broadcasts. A refresh-message broadcast loads a
 * message by id from MessageDao, puts it at the top of the activity's list, hides the empty view,
 * and raises lastCount and offset. A red-point broadcast counts the stored messages newer than a
 * given id and flags the list entry at that index as new. Both cases redraw the adapter and enable
 * the title bar option only while the list is non-empty.
 */
package com.cn21.flow800.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import com.cn21.flow800.model2.FlowActions;
import com.cn21.flow800.db.cache.MessageDao;
import com.cn21.flow800.model.Message2;
import com.cn21.flow800.util.Logger;

/**
 * 消息中心页面的广播监听
 */
class MessageBroadcastReceiver extends BroadcastReceiver {

  final MessageCenterActivity activity;

  MessageBroadcastReceiver(MessageCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      String action = intent.getAction();
      // 收到新消息
      if (FlowActions.ACTION_REFRESH_MESSAGE.equals(action) ) {
        // A missing extra gives -1, and that value is still passed to the lookup.
        int mcaId = intent.getIntExtra("mca_id", -1);
        List<Message2> messageList = this.activity.messages;
        // 从数据库中获取消息体
        List<Message2> freshMessages = MessageDao.getInstance()
            .getMessageById(mcaId);
          // 如果收到有新的消息, 直接添到第一个位置
        if (freshMessages != null && !freshMessages.isEmpty()) {
          // Only the first returned message is inserted, even if the lookup returns several.
          messageList.add(0, freshMessages.get(0));

          if (this.activity.emptyLayout.getVisibility() == View.VISIBLE) {
            this.activity.emptyLayout.setVisibility(View.GONE);
          }

          try {
            this.activity.messageAdapter.notifyDataSetChanged();
            boolean hasMessage = !this.activity.messages.isEmpty();
            if (this.activity.titleBar != null) {
              this.activity.titleBar.setOptionEnabled(hasMessage);
            }
          } catch (Exception e) {
              Logger.logException(e);
          }

          // Both counters rise by one for each message inserted here.
          this.activity.lastCount ++;
          this.activity.offset ++;
        }
      }
      // 消息红点刷新
      if (FlowActions.ACTION_REFRESH_MESSAGE_REDPOINT.equals(action)) {
        int lastMcaId = intent.getIntExtra("mca_redpoint_id", -1);
        int count = MessageDao.getInstance()
            .countNewerThan(lastMcaId);
        if (count > -1) {
          List<Message2> datas = this.activity.messages;
          int length = datas.size();
          Logger.logMessage("new message size : " + length);
          // The count serves as a list index. With 3 newer messages and 10 in the list, entry 3 is
          // flagged; a count equal to or above the size flags nothing.
          if (count < length) {
            datas.get(count)
                .setNew(1);
            try {
              this.activity.messageAdapter.notifyDataSetChanged();
              boolean hasMessage = !this.activity.messages.isEmpty();
              if (this.activity.titleBar != null) {
                this.activity.titleBar.setOptionEnabled(hasMessage);
              }
            } catch (Exception e) {
                Logger.logException(e);
            }
          }
        }
      }
    } catch (Exception e) {
        Logger.logException(e);
    }
  }
}
