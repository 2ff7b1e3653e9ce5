package com.cn21.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Log of the VPN SDK's local SOCKS relay, through android.util.Log.
 */
public class Logger {

    private static final String TAG = "flowcon_tun";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void logException(Throwable e) {
        // Warn level, with only the throwable and no message.
        Log.w(TAG, e);
    }

    /** The stack trace of e as text. */
    public static String stackTraceOf(Throwable e) {
        // A null throwable gives null, so callers can pass an absent cause.
        if (e == null) {
            return null;
        }
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
