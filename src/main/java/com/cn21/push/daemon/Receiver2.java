/*
 * Restarts the daemon service on any broadcast, using the configurations DaemonApplication read at
 * attach time; before they are read, or when there are none, nothing happens.
 */
package com.cn21.push.daemon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of the daemon process: restarts the daemon service.
 */
public class Receiver2 extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DaemonConfigurations configurations = DaemonApplication.getConfigurations();
        if (configurations != null) {
            DaemonApplication.startService(context, configurations.daemonConfig);
        }
    }
}
