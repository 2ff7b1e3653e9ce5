/*
 * Each start of this daemon service starts the persistent push service again; it offers no
 * binding.
 */
package com.cn21.push.daemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The daemon service: each start brings the persistent (push) service back up.
 */
public class Service2 extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DaemonConfigurations configurations = DaemonApplication.getConfigurations();
        if (configurations != null) {
            DaemonApplication.startService(this, configurations.persistentConfig);
        }
        // Sticky: if the process is killed, the system may recreate the service, and that start
        // restarts the push service too.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
