/*
 * An Android service that starts a UxServiceTask on a new thread when it is created, and refuses
 * binding by returning null from onBind.
 */
package com.cn21.ued.apm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 后台服务类
 */
public class UxService extends Service {
    @Override
    public IBinder onBind(Intent intent) { // Service 被绑定的时候被调用
        return null;
    }

    @Override
    public void onCreate() { // Service 被创建的时候调用
        new Thread(new UxServiceTask(this)).start();
    }
}
