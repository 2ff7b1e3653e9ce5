package com.cn21.b;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Log of the VPN SDK, through android.util.Log under the tag given at init (a(Context, String)).
 */
public class Logger {

    private static volatile String tag = "flowcon_vpn";

    /** Sets the log's tag. */
    public static void a(Context context, String name) {
        if (name != null) {
            tag = name;
        }
    }

    public static void a(String message) {
        Log.d(tag, message);
    }

    public static void a(String message, Throwable e) {
        Log.w(tag, message, e);
    }

    /** The stack trace of e as text. */
    public static String a(Throwable e) {
        if (e == null) {
            return null;
        }
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
