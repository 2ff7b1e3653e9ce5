/*
 * Fetches pages of messages and applies a handling action to a set of them through the inherited
 * signed post. handleMessageList turns message objects into the comma-joined id string that
 * handleMessages sends as message_ids. Replies are mapped with ResponseConverter; handling results
 * become ApiResponse2 rather than ApiResponse3.
 */
package com.cn21.flow800.net.api3;

import android.text.TextUtils;

import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.model.Message2;
import com.cn21.flow800.model.MessageListResponse;
import com.cn21.flow800.net.convert.ResponseConverter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MessageApi extends BaseApiClient {

    private static MessageApi instance = new MessageApi();

    private MessageApi() {
        super();
    }

    public static MessageApi getInstance() {
        return instance;
    }

    public Observable getMessageList(int offset, int count) {
        Map<String, String> params = new HashMap<>();
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(count));

        return post(params, "getMessageList.do").map(new ResponseConverter<>(MessageListResponse.class));
    }

    /**
     * 删除消息标已读
     */
    public Observable handleMessages(String messageIds, int handleType) {
        Map<String, String> params = new HashMap<>();
        params.put("message_ids", messageIds);
        params.put("handle_type", Integer.toString(handleType));

        return post(params, "handleMessages.do").map(new ResponseConverter<>(ApiResponse2.class));
    }

    /**
     * A null or empty list, or one whose items all lack ids, still sends a request, with
     * message_ids set to an empty string.
     */
    public Observable handleMessageList(List<Message2> messageList, int handleType) {
        return handleMessages(joinMessageIds(messageList), handleType);
    }

    /**
     * messageId 逗号分隔
     * 示例：  11111,22222,33333,
     */
    private String joinMessageIds(List<Message2> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }

        int listSize = list.size();
        StringBuilder builder = new StringBuilder();
        // Null items and empty ids are skipped, and each kept id is followed by a comma. For
        // example, ids 11, empty and 22 become "11,22," with a trailing comma.
        for (int i = 0; i < listSize; i++) {
            Message2 item = list.get(i);
            String id = "";
            if (item != null) {
                id = item.getExtraMessageId();
            }
            if (!TextUtils.isEmpty(id)) {
                builder.append(id).append(",");
            }
        }
        return builder.toString();
    }
}
