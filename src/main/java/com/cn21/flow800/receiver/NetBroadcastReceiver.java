package com.cn21.flow800.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives connectivity changes and tells every registered listener the current network type
 * (as NetworkUtils codes it: -1 none, -101 Wi-Fi, 0 unknown, 1 to 3 for 2G to 4G).
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    /**
     * Screens add their listener when they start listening and remove it when they stop.
     */
    public static final List<NetworkChangeListener> listeners = new ArrayList<NetworkChangeListener>();

    public abstract static class NetworkChangeListener {
        public abstract void onNetworkChanged(int currentNetType);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only connectivity changes are handled. A null intent or any other action is ignored.
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // The type is read once, so every listener gets the same code for this change.
        int type = NetworkUtils.getNetworkTypeCode(context);
        // A copy, so a listener may remove itself while being told.
        for (NetworkChangeListener listener : new ArrayList<NetworkChangeListener>(listeners)) {
            // An exception from one listener is logged and does not stop the rest from being told.
            try {
                listener.onNetworkChanged(type);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }
}
