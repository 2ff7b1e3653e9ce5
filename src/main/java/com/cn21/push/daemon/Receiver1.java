package com.cn21.push.daemon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of the persistent process: restarts its service (the push service).
 */
public class Receiver1 extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DaemonConfigurations configurations = DaemonApplication.getConfigurations();
        // Null until this process's Application has attached its base context. Then nothing is
        // started.
        if (configurations != null) {
            DaemonApplication.startService(context, configurations.persistentConfig);
        }
    }
}
