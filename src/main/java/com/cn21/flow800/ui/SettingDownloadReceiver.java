/*
 * Receives download-service broadcasts for the settings screen and starts installing the
 * downloaded APK once a download reports completion. Intents that are null, carry another action
 * or lack the response bundle are ignored.
 */
package com.cn21.flow800.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cn21.flow800.util.IntentRouter;

class SettingDownloadReceiver extends BroadcastReceiver {
    final SettingActivity activity;

    SettingDownloadReceiver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null
                && "com.evlevio.multithread.com.cyrovio.multithread.sdk.service_action"
                .equals(intent.getAction())) {
            Bundle bundle = intent
                    .getBundleExtra("download_response_data_key");
            if (null != bundle) {
                // Bundle.getInt gives 0 for a missing status key, so a bundle without it never
                // triggers an install.
                int status = bundle.getInt("k_download_status");
                String path = bundle
                        .getString("k_download_savepath");
                // status 3: download finished
                if (status == 3)
                    IntentRouter.installApk(activity.getApplicationContext(), path);
            }
        }
    }
}
