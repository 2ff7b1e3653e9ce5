/*
 * Handles a message list response. It converts each MessageItem to a Message2, writes the batch to
 * MessageDao in one upsert and then asks MessageNotifier to refresh its badge. A null response
 * changes nothing.
 */
package com.cn21.flow800.fragment;

import java.util.ArrayList;
import java.util.List;

import com.cn21.flow800.model.Message2;
import com.cn21.flow800.model.MessageItem;
import com.cn21.flow800.model.MessageListResponse;
import com.cn21.flow800.db.cache.MessageDao;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.support.MessageNotifier;

/**
 * 消息列表请求回调
 */
class MessageListCallback extends ResultCallback {
    final TabMineFragment fragment;

    MessageListCallback(TabMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        MessageListResponse mlr = (MessageListResponse) response;
        handleMessages(mlr);
    }

    public void handleMessages(MessageListResponse mlr) {
        if (mlr != null) {
            List<MessageItem> items = mlr.getItem();
            // Items are converted in the response's order. An empty item list still leads to an
            // upsert of an empty list and a badge update.
            List<Message2> msgs = new ArrayList<Message2>();
            for (MessageItem mi : items) {
                msgs.add(mi.convertToFLMessage());
            }
            MessageDao.getInstance().upsertMessages(msgs);
            MessageNotifier.getInstance().updateBadge();
        }
    }
}
