package com.cn21.common;

import android.util.Log;

/**
 * Error log of the VPN SDK's helpers, through android.util.Log.
 */
public class LogUtils {

    private static final String TAG = "flowcon_common";

    public static void logException(Throwable e) {
        Log.w(TAG, e);
    }

    /**
     * Logs at error level with a message, whereas logException logs at warn level with none.
     */
    public static void logError(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
