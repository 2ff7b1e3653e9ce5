/*
 * Holds only the list of messages, with no paging values.
 */
package com.cn21.flow800.model;

import java.util.List;

/**
 * The messages of getMessageList.do.
 */
public class MessageListResponse {

    private List<MessageItem> item;

    public List<MessageItem> getItem() {
        return item;
    }
}
