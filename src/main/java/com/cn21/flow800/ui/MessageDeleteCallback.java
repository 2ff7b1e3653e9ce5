/*
 * Receives the result of the handleMessageList request made for a single new message. On success
 * it marks that message read and refreshes it through the message-center activity. Failures show a
 * long toast and leave the message unread.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.model.Message2;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class MessageDeleteCallback extends ResultCallback {
    final MessageCenterItemClickListener parent;
    final Message2 message;

    MessageDeleteCallback(MessageCenterItemClickListener parent, Message2 message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void onSuccess(Object t) {
        handleDeleteResponse((ApiResponse2) t);
    }

    private void removeMessage() {
        parent.activity.markRead(message);
        parent.activity.markReadAndRefresh(message);
    }

    /**
     * A null response, or one whose isSuccessful is false, is dropped silently with no toast.
     */
    public void handleDeleteResponse(ApiResponse2 results) {
        if (results != null) {
            if (results.isSuccessful()) {
                removeMessage();
            }
        }
    }

    @Override
    public void onNetWorkError(String errorType, String desc) {
        ToastHelper.showLong("操作失败，请稍后再试");
    }

    @Override
    public void onServerError(String serverErrorCode, String desc) {
        // A server-error callback whose code still passes isSuccessful is handled like a success.
        if (isSuccessful(serverErrorCode)) {
            removeMessage();
        } else {
            ToastHelper.showLong("操作失败，请稍后再试");
        }
    }
}
