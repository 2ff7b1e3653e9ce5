/*
 * On a connectivity-change broadcast, checks whether the application has started. If it has not,
 * it wakes the app on the main thread through WakeUpSubscriber, which calls back into wakeUpApp.
 * Other actions are ignored.
 */
package com.cn21.flow800.alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.util.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 进程保活两套方案备份：本功能
 */
public class KeepAliveReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)){
            Logger.logDebug("KeepAliveReceiver", "检查app存活状态");

            // Observable.just(1) emits once, and observeOn moves the subscriber's call onto the
            // Android main thread.
            if(!FLApplication.getAppStarted()){

                //切换到主线程唤醒应用
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WakeUpSubscriber(this,context));
            }
        }
    }

    final void wakeUpApp(Context context){
        try{
            // A failed cast, if the application context is not FLApplication, or any error while
            // waking is logged and dropped.
            FLApplication application = (FLApplication)context.getApplicationContext();
            application.wakeUpFromBroadcast();
        }catch (Exception e){
            Logger.logInfo("wakeUpApp",e.getMessage());
        }
    }

}
