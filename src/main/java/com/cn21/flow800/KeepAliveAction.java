/*
 * Rx Action1 that starts the keep-alive job with the application context on Android 5.0 (API 21)
 * and later, ignoring the Boolean value it receives; earlier versions do nothing.
 */
package com.cn21.flow800;

import android.os.Build;

import com.cn21.flow800.alive.KeepAliveJobHelper;

import rx.functions.Action1;

class KeepAliveAction implements Action1 {

    final FLApplication app;

    KeepAliveAction(FLApplication app) {
        this.app = app;
    }

    @Override
    public void call(Object o) {
        startKeepAlive(((Boolean) o));
    }

    public void startKeepAlive(Boolean aBoolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            KeepAliveJobHelper.startKeepAliveJob(this.app.getApplicationContext());
        }

    }
}
