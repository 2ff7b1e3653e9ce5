/*
 * Answers questions about the app and its network from a Context: whether it was built debuggable,
 * and whether the active network is connected and whether it is Wi-Fi. Both network checks go
 * through activeNetwork, so a missing connectivity service or no active network makes them answer
 * false.
 */
package com.cn21.b;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * App and network checks of the VPN SDK.
 */
public class AppUtils {

    public static boolean isDebuggable(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // A null ApplicationInfo counts as not debuggable.
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Requires a connected network as well as TYPE_WIFI, so a Wi-Fi network still connecting
        // answers false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }
}
