package com.cn21.push.daemon;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * An Application that keeps the push service alive. It reads its two process configurations while
 * the base context is attached; Service2 and the receivers then restart the paired service by those
 * names. There is no native watcher: a restart happens when a daemon component is started.
 */
public abstract class DaemonApplication extends Application {

    /**
     * One per process, set in attachBaseContext. It is null before that, or when the subclass
     * returns null, so every reader checks.
     */
    private static DaemonConfigurations configurations;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before any service or receiver of the process is created, so they
        // find the configurations already set.
        attachBaseContextByDaemon(base);
    }

    /**
     * Called while the base context is attached. Subclasses that override it call super.
     */
    public void attachBaseContextByDaemon(Context base) {
        configurations = getDaemonConfigurations();
    }

    /**
     * The persistent process (service and receiver) and its daemon.
     */
    protected abstract DaemonConfigurations getDaemonConfigurations();

    static DaemonConfigurations getConfigurations() {
        return configurations;
    }

    /**
     * Starts the service of the given configuration; does nothing without one.
     */
    static void startService(Context context, DaemonConfiguration configuration) {
        if (configuration == null || configuration.serviceName == null) {
            return;
        }
        Intent intent = new Intent();
        // The service is looked up in this app's own package by class name.
        intent.setComponent(new ComponentName(context.getPackageName(), configuration.serviceName));
        try {
            // startService can throw, e.g. when the system refuses a background start. The failure
            // is printed and the restart is dropped.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
