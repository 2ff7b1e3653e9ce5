package com.cn21.flow800.model;

/**
 * One message of getMessageList.do; the server sends the same fields as a pushed message.
 */
public class MessageItem extends Message2 {

    private static final long serialVersionUID = 1L;

    /**
     * The message as the message center stores and shows it.
     */
    public Message2 convertToFLMessage() {
        // extra is read as for a pushed message, so the message keeps its id and push type
        formatExtrObj();
        // Answers this same object, not a copy, so any change shows in both.
        return this;
    }
}
