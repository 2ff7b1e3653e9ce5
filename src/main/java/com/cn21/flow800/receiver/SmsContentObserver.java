/*
 * Turns each content change it observes into message 1, carrying the text SMS Received, on the
 * handler passed in. That same handler also delivers the observer's callbacks.
 */
package com.cn21.flow800.receiver;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

public class SmsContentObserver extends ContentObserver {

    private Context context;
    private Handler handler;

    public SmsContentObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        handler.obtainMessage(1, "SMS Received").sendToTarget();
    }
}
