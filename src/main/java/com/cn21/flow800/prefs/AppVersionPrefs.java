package com.cn21.flow800.prefs;

import android.content.Context;

import com.cn21.flow800.util.AppUtils;

/**
 * Remembers the version that last ran, so first-use tips show again after an update.
 */
public class AppVersionPrefs {

    private static final String LAST_VERSION_CODE = "APP_LAST_VERSION_CODE";
    private static final String FIRST_ENTRY_SHOP = "APP_FIRST_ENTRY_SHOP";

    /**
     * On the first run of a new (or first) version, stores its code and re-arms the first-use
     * tips. Answers whether the version changed.
     */
    public static boolean checkVersionChange(Context context) {
        int current = AppUtils.getAppVersionCode(context);
        // -1 on the first run, so any real version code counts as a change.
        int last = PrefStore.getInt(context, LAST_VERSION_CODE, -1);
        if (current == last) {
            return false;
        }
        PrefStore.put(context, LAST_VERSION_CODE, current);
        // Re-arms the shop tip for every new version, even if it was already done.
        PrefStore.put(context, FIRST_ENTRY_SHOP, true);
        return true;
    }

    public static boolean isFirstEntryShop(Context context) {
        // Defaults to true, so the tip shows even before any version check has run.
        return PrefStore.getBoolean(context, FIRST_ENTRY_SHOP, true);
    }

    public static void markFirstEntryShopDone(Context context) {
        PrefStore.put(context, FIRST_ENTRY_SHOP, false);
    }
}
