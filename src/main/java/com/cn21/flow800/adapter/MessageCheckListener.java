/*
 * Keeps a message's check flag and the adapter's selection in step with that message's row
 * checkbox. It then has the adapter tell the activity whether anything is selected, and how many
 * messages have isNew() equal to 0.
 */
package com.cn21.flow800.adapter;

import android.widget.CompoundButton;

import com.cn21.flow800.model.Message2;

import java.util.List;

/**
 * 消息中心选中复选框时的状态更新
 */
class MessageCheckListener implements CompoundButton.OnCheckedChangeListener {

    final Message2 message;
    final MessageCenterAdapter adapter;

    MessageCheckListener(MessageCenterAdapter adapter, Message2 message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        message.setCheck(isChecked);

        if (isChecked) {
            adapter.selectedMessages.add(message);
        } else {
            adapter.selectedMessages.remove(message);
        }
        adapter.updateEmptyState();

        // The count covers the selected messages when there are any, and otherwise the whole list.
        // Two selected messages with one at isNew() 0 give 1, while unchecking the last selected
        // box counts across every message.
        List<Message2> messages = !adapter.selectedMessages.isEmpty() ? adapter.selectedMessages
                : adapter.messages;
        int notReadNum = 0;
        if (messages != null && !messages.isEmpty()) {
            for (Message2 message : messages) {
                if (message.isNew() == 0) {
                    notReadNum++;
                }
            }
        }

        adapter.updateUnreadCount(notReadNum);
    }

}
