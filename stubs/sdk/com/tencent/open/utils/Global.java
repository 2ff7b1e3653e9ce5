package com.tencent.open.utils;

import android.content.Context;

/**
 * Stand-in for the Tencent QQ SDK: the context the SDK was created with.
 */
public class Global {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    /** The app's package name, or null before Tencent.createInstance. */
    public static String getPackageName() {
        return context != null ? context.getPackageName() : null;
    }
}
