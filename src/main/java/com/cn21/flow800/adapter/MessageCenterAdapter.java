/*
 * Backs the message center list. Each Message2 becomes a row with an icon, title, content,
 * relative send time and a new-message dot, plus, in edit mode, a checkbox that feeds the
 * adapter's selection. The selection lives in selectedMessages, which MessageCheckListener updates
 * on each checkbox change. Both that listener and setEditable then tell the hosting
 * MessageCenterActivity whether anything is selected and how many messages have isNew() equal to
 * 0. setEditable resets the selection and the check flags before invalidating, and every notify
 * call first removes duplicate messages from the list in place.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.model.Message2;
import com.cn21.flow800.ui.MessageCenterActivity;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 消息中心处理
 *
 */

public class MessageCenterAdapter extends BaseAdapter {

    /**
     * Never null after construction, because a null argument becomes an empty ArrayList. The
     * caller's list object is kept, not copied, so the caller also sees removeDuplicates trim it.
     */
    List<Message2> messages;// 项目列表
    private Context context;// 上下文
    private LayoutInflater inflater;
    private boolean editable;// 是否显示编辑模式

    /**
     * Read and written by MessageCheckListener in the same package, and emptied whenever the edit
     * mode is set.
     */
    List<Message2> selectedMessages;// 已选择的项目

    // 数据Holder，用于优化ListView，保存控件对象
    class ViewHolder {
        CheckBox checkBox;
        ImageView iconImage, redDot;
        TextView titleText, contentText, timeText;
        View divider;
    }

    public MessageCenterAdapter(Context context, List<Message2> messages) {
        this.context = context;
        this.messages = messages;
        if (this.messages == null) {
            this.messages = new ArrayList<Message2>();
        }
        if (selectedMessages == null) {
            selectedMessages = new ArrayList<Message2>();
        }
        if (inflater == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        Message2 message = messages.get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.message_center_list_item, null);

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.message_center_list_item_checkbox);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.message_center_list_item_img);
            holder.titleText = (TextView) convertView.findViewById(R.id.message_center_list_item_tv1);
            holder.contentText = (TextView) convertView.findViewById(R.id.message_center_list_item_tv2);
            holder.timeText = (TextView) convertView.findViewById(R.id.message_center_list_item_tv3);
            holder.redDot = (ImageView) convertView.findViewById(R.id.message_center_item_img_reddot);
            holder.divider = convertView.findViewById(R.id.message_center_list_item_diveder_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String messageTitle = message.getTitle();
        String messageContent = message.getContent();
        String messageTime = message.getSendTime();

        // Null or empty fields are turned into empty strings before binding.
        if (TextUtils.isEmpty(messageTitle)) {
            messageTitle = "";
        }
        if (TextUtils.isEmpty(messageContent)) {
            messageContent = "";
        }
        if (TextUtils.isEmpty(messageTime)) {
            messageTime = "";
        }

        // Single messages get the activity icon; all other messages get the system icon.
        if (message.isSingleMessage()) {
            holder.iconImage.setImageResource(R.drawable.news_activity);
        } else {
            holder.iconImage.setImageResource(R.drawable.news_system);
        }
        holder.titleText.setText(messageTitle);
        holder.contentText.setText(messageContent);
        // An empty time is shown as it is; only a non-empty time goes through the relative
        // date-time formatter.
        if (TextUtils.isEmpty(messageTime)) {
            holder.timeText.setText(messageTime);
        } else {
            holder.timeText.setText(DateUtils.formatDateTimeRelative(messageTime));
        }

        // The dot is set in both directions because a recycled row may still show the previous
        // message's dot.
        boolean isShowRedDot = message.isNewMessage();
        int mode = isShowRedDot ? View.VISIBLE : View.GONE;
        holder.redDot.setVisibility(mode);

        int marginSize;
        if (isEditable()) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // The new listener is attached before setChecked. So when a recycled box holds a
            // different state, restoring message.isCheck() triggers this listener for this message
            // and updates the selection from it.
            holder.checkBox.setOnCheckedChangeListener(new MessageCheckListener(this, message));
            holder.checkBox.setChecked(message.isCheck());
            // The divider's left margin follows the mode: the editable dimension when the checkbox
            // shows, the uneditable one otherwise. The params are changed in place and must be
            // RelativeLayout params.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.divider.getLayoutParams();
            marginSize = (int) context.getResources()
                    .getDimension(R.dimen.message_center_list_item_line_editable_margin_left);
            params.setMargins(marginSize, 0, 0, 0);
        } else {
            // In normal mode the checkbox is hidden, but it keeps whatever listener an earlier
            // bind attached.
            holder.checkBox.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.divider.getLayoutParams();
            marginSize = (int) context.getResources()
                    .getDimension(R.dimen.message_center_list_item_line_uneditable_margin_left);
            params.setMargins(marginSize, 0, 0, 0);
        }

        return convertView;
    }

    /**
     * 通知界面当前是否没有选中的消息。
     */
    public void updateEmptyState() {
        // Does nothing when the context is not a MessageCenterActivity. Otherwise the activity
        // receives true when no message is selected.
        if (context instanceof MessageCenterActivity) {
            MessageCenterActivity activity = ((MessageCenterActivity) context);
            activity.updateButtonTexts(selectedMessages.isEmpty());
        }
    }

    /**
     * 通知界面未读消息数量
     *
     * @param num 未读的消息数量
     */
    public void updateUnreadCount(int num) {
        if (context instanceof MessageCenterActivity) {
            MessageCenterActivity activity = ((MessageCenterActivity) context);
            activity.updateReadEnabled(num);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Deduplication runs before the base notify, so the list view re-reads the trimmed list.
        removeDuplicates(messages);
        Logger.logObject(this, "notifyDataSetChanged activity size " + messages.size());
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        removeDuplicates(messages);
        Logger.logObject(this, "notifyDataSetInvalidated activity size " + messages.size());
        super.notifyDataSetInvalidated();
    }

    // 移除重复项
    private List<Message2> removeDuplicates(List<Message2> messageList) {
        // Keeps the first occurrence of each message, judged by Message2's equals and hashCode,
        // and preserves order: [a, b, a, c, b] becomes [a, b, c]. The list is rewritten in place
        // from a copy, and the returned value is that copy as it was before trimming.
        Set<Message2> set = new HashSet<Message2>();
        List<Message2> newList = new ArrayList<Message2>();
        newList.addAll(messages);
        messages.clear();
        for (Message2 message : newList) {
            if (set.add(message)) {
                messages.add(message);
            }
        }
        return newList;
    }

    // 是否显示编辑框
    public boolean isEditable() {
        return editable;
    }

    // 设置是否显示编辑框
    public void setEditable(boolean editable) {
        this.editable = editable;

        // Entering or leaving edit mode drops the whole selection and clears every message's check
        // flag, so the activity is then told that nothing is selected.
        selectedMessages.clear();
        int unreadCount = 0;
        if (messages != null && !messages.isEmpty()) {
            for (Message2 message : messages) {
                message.setCheck(false);
                // Counts the messages whose isNew() is 0 across the whole list. This is the same
                // count MessageCheckListener reports when nothing is selected.
                if (message.isNew() == 0) {
                    unreadCount++;
                }
            }
        }
        updateEmptyState();
        updateUnreadCount(unreadCount);
        // Invalidating also runs removeDuplicates, and every row then rebinds in the new mode.
        notifyDataSetInvalidated();
    }

}
