package com.cn21.flow800.prefs;

import android.content.Context;

/**
 * Whether the app has been started before; the first start shows the guide.
 */
public class LaunchHelper {

    private static final String HAS_LAUNCHED = "APP_HAS_LAUNCHED";

    public static boolean hasLaunched(Context context) {
        // false until markLaunched is called, and also whenever the stored value cannot be read.
        return PrefStore.getBoolean(context, HAS_LAUNCHED, false);
    }

    public static void markLaunched(Context context) {
        PrefStore.put(context, HAS_LAUNCHED, true);
    }
}
