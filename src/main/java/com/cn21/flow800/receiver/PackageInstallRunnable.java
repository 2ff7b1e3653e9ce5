/*
 * Carries one install-status update and, when run, sends it as a global broadcast with the given
 * action. The status goes under installStatue and the package name under packageName.
 */
package com.cn21.flow800.receiver;

import android.content.Context;
import android.content.Intent;

class PackageInstallRunnable implements Runnable {
    final PackageBroadcastReceiver receiver;
    final Context context;
    final String action;
    final int status;
    final String packageName;

    PackageInstallRunnable(PackageBroadcastReceiver receiver, Context context, String action, int status, String packageName) {
        this.receiver = receiver;
        this.context = context;
        this.action = action;
        this.status = status;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        // With a null context the run does nothing.
        if (context != null){
            Intent intent=new Intent(action);
            intent.putExtra("installStatue",status);
            intent.putExtra("packageName",packageName);
            context.sendBroadcast(intent);
        }
    }
}
