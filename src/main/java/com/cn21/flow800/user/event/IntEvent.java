/*
 * Event holding one int, posted on EventBus by SecondIntUpdateCallback.
 */
package com.cn21.flow800.user.event;

// event model
public class IntEvent {

    private int value;

    public IntEvent(int param) {
        value = param;
    }

    public int getValue() {
        return value;
    }

}
