/*
 * Bridges the Rx emission back to KeepAliveReceiver: each call invokes wakeUpApp with the context
 * captured at construction and ignores the emitted value.
 */
package com.cn21.flow800.alive;

import android.content.Context;

import rx.functions.Action1;

class WakeUpSubscriber implements Action1 {
    final KeepAliveReceiver receiver;
    final Context context;

    WakeUpSubscriber(KeepAliveReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void call(Object object) {
        // The cast needs an Integer, which holds here because the receiver emits 1.
        this.wakeUp((Integer) object);
    }

    public void wakeUp(Integer value) {
        receiver.wakeUpApp(context);
    }
}
