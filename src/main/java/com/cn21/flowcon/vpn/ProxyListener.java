package com.cn21.flowcon.vpn;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Carries the controller's events to the manager on the main thread: 100 mobile network,
 * 101 Wifi, 102 no network, 106 a package was installed (obj = package name), 107 reset.
 */
class ProxyListener extends Handler {

    private final ICGVpnProxyManager manager;

    ProxyListener(ICGVpnProxyManager manager) {
        // The main looper makes handleMessage run on the main thread, whichever thread sends the
        // message.
        super(Looper.getMainLooper());
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        manager.handleMessage(msg);
    }
}
