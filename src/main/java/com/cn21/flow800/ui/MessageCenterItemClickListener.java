/*
 * Handles taps on message-center rows. In edit mode a tap toggles the row's check mark; otherwise
 * it marks the message read, and new single messages go through MessageApi first. Row positions
 * run one ahead of the activity's messages list, so position 0 is skipped. Any exception in the
 * handler is caught and logged rather than propagated.
 */
package com.cn21.flow800.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import com.cn21.flow800.model.Message2;
import com.cn21.flow800.net.api3.MessageApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.MessageClickHandler;
import com.cn21.flow800.util.NetworkUtils;

class MessageCenterItemClickListener implements AdapterView.OnItemClickListener {
    final MessageCenterActivity activity;

    MessageCenterItemClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        try {

            StatisticsHelper.trackEvent(activity, "msg_view");
            // Position 0 has no message. Row n reads messages[n - 1], so tapping row 3 picks index
            // 2.
            if (position != 0) {
                Message2 message = (Message2) activity.messages.get(position - 1);
                if (message != null) {

                    if (activity.editMode) {
                        // In edit mode a tap only flips the selection flag, and
                        // notifyDataSetChanged redraws the checks without any network call.
                        message.setCheck(!message.isCheck());
                        activity.messageAdapter.notifyDataSetChanged();
                    } else {
                        // With no network the tap ends after a long toast, and nothing is marked
                        // read.
                        if (!NetworkUtils.isNetworkAvailable(activity)) {
                            ToastHelper.showLong("请检查网络，稍后再试");
                        } else {
                            final boolean newMessage = message.isNewMessage();
                            if (newMessage) {
                                // A new single message is sent as a one-element list with code 1,
                                // and a dialog is shown while the request runs.
                                // MessageDeleteCallback marks it read only after the request
                                // reports success.
                                if (message.isSingleMessage()) {
                                    List<Message2> list = new ArrayList<>();
                                    list.add(message);
                                    Observable ob = MessageApi.getInstance().handleMessageList(list, 1);
                                    new TaskSubscriber.Builder()
                                            .showDialog(true)
                                            .callback(new MessageDeleteCallback(this, message))
                                            .build(activity, ob);
                                }else {
                                    // Other new messages are marked read locally at once, then
                                    // handed to MessageClickHandler for their click action.
                                    activity.markRead(message);
                                    activity.markReadAndRefresh(message);
                                    MessageClickHandler.handleMessageClick(activity, message);

                                }
                            } else { //普通消息点击后只将消息设置为已读
                                activity.markReadAndRefresh(message);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            Logger.logException(e);
        }

    }
}
