package com.cn21.b;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Log of the VPN SDK, through android.util.Log under the tag given at init (setTag).
 */
public class Logger {

    /**
     * Volatile, so a tag set on one thread is seen by logging on any other. It stays "flowcon_vpn"
     * until setTag is called.
     */
    private static volatile String tag = "flowcon_vpn";

    /** Sets the log's tag. */
    public static void setTag(Context context, String name) {
        // A null name keeps the current tag; context is not used.
        if (name != null) {
            tag = name;
        }
    }

    public static void debug(String message) {
        Log.d(tag, message);
    }

    public static void warn(String message, Throwable e) {
        Log.w(tag, message, e);
    }

    /** The stack trace of e as text. */
    public static String stackTraceOf(Throwable e) {
        // Null input gives null, not empty text.
        if (e == null) {
            return null;
        }
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
