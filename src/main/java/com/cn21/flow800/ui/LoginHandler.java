/*
 * Calls activity.readSmsCode on the looper thread of whoever created this handler when a message
 * with what 1 arrives; other messages are ignored.
 */
package com.cn21.flow800.ui;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {

    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.readSmsCode();
                break;
            default:
                break;
        }
    }
}
