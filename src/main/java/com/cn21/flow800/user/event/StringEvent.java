/*
 * Event holding one string, posted on EventBus by StringUpdateCallback.
 */
package com.cn21.flow800.user.event;

public class StringEvent {

    private String value;

    public StringEvent(String param) {
        value = param;
    }

    public String getValue() {
        return value;
    }

}
