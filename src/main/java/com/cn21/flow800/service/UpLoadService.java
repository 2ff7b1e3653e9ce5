/*
 * Started service that, on each start command, logs the call and records the start id and
 * application context. It returns START_REDELIVER_INTENT, so the system redelivers the last intent
 * if its process is killed.
 */
package com.cn21.flow800.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.cn21.flow800.util.Logger;

public class UpLoadService extends Service {

    private Context appContext;
    int startId;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log("UpLoadService onStartCommand");
        this.startId = startId;
        this.appContext = getApplicationContext();
        intent.getStringExtra("fl_packagename");
        return START_REDELIVER_INTENT;
    }
}
