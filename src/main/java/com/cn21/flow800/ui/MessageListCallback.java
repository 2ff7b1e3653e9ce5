/*
 * Handles the message list download for the message center. onStart sets hasMore to true. A
 * successful reply converts each item, upserts the batch into MessageDao, hands the stored list to
 * MessageApi through a TaskSubscriber with no dialog or callback, and refreshes the badge. onEnd
 * reloads the list from the store with loadMessages(true).
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.db.cache.MessageDao;
import com.cn21.flow800.model.Message2;
import com.cn21.flow800.model.MessageItem;
import com.cn21.flow800.model.MessageListResponse;
import com.cn21.flow800.net.api3.MessageApi;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.support.MessageNotifier;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/* 下载消息的回调 */
class MessageListCallback extends ResultCallback {
  final MessageCenterActivity activity;

  MessageListCallback(final MessageCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object data) {
    MessageListResponse response = (MessageListResponse) data;
    this.handleMessageList(response);
  }

  public void handleMessageList(MessageListResponse response) {
    // A null reply is ignored, leaving the store and the badge untouched.
    if (response != null) {
      List<MessageItem> messages = response.getItem();
      List<Message2> messageList = new ArrayList<Message2>();
      for (MessageItem item : messages) {
        messageList.add(item.convertToFLMessage());
      }
      // The list returned by upsertMessages, not the converted one, is what goes on to the API.
      messageList = MessageDao.getInstance()
          .upsertMessages(messageList);
      Observable observable = MessageApi.getInstance()
          .handleMessageList(messageList, 1);

      new TaskSubscriber.Builder().showDialog(false)
          .callback(null)
          .build(this.activity, observable);
      MessageNotifier.getInstance()
          .updateBadge();
    }
  }

  @Override
  public void onServerError(String code, String message) {
    // Server code 10000 keeps hasMore true; any other code, like every network error, marks that
    // there is nothing more to load.
    if (!"10000".equals(code)) {
      this.activity.hasMore = false;
    }
    super.onServerError(code, message);
  }

  @Override
  public void onNetWorkError(String code, String msg) {
    this.activity.hasMore = false;
    super.onNetWorkError(code, msg);
  }

  @Override
  public void onEnd() {
    this.activity.loadMessages(true);
  }

  @Override
  public void onStart() {
    this.activity.hasMore = true;
    super.onStart();
  }
}
