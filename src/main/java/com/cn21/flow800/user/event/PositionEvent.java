/*
 * Event holding one int, posted on EventBus by FirstIntUpdateCallback.
 */
package com.cn21.flow800.user.event;

public class PositionEvent {

    private int value;

    public PositionEvent(int param) {
        value = param;
    }

    public int getValue() {
        return value;
    }

}
