/*
 * Background thread that gets or creates the device id through the application instance. The
 * activity reference is kept but is not read in run().
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.util.DeviceUtils;

class WelcomeInitThread extends Thread {
    final WelcomeActivity activity;

    WelcomeInitThread(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DeviceUtils.getOrCreateDeviceId(FLApplication.getInstance());
    }
}
