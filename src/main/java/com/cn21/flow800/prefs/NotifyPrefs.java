/*
 * Stores two values through PrefStore: the notification switch, which is on by default, and the id
 * of the dismissed home notice.
 */
package com.cn21.flow800.prefs;

import android.content.Context;

/**
 * The message-notification switch of the settings screen, and the home notice last dismissed.
 */
public class NotifyPrefs {

    private static final String NOTIFY_SHOWN = "NOTIFY_SHOWN";
    private static final String HOME_DYNAMIC_NOTIFY_ID = "HOME_DYNAMIC_NOTIFY_ID";

    public static boolean isNotifyShown(Context context) {
        // Reads true until setNotifyShown(false) has stored otherwise.
        return PrefStore.getBoolean(context, NOTIFY_SHOWN, true);
    }

    public static void setNotifyShown(Context context, boolean shown) {
        PrefStore.put(context, NOTIFY_SHOWN, shown);
    }

    public static void setHomeDynamicNotifyId(Context context, String notifyId) {
        // A null id is stored as the empty text. This class has no getter for this key.
        PrefStore.put(context, HOME_DYNAMIC_NOTIFY_ID, notifyId == null ? "" : notifyId);
    }
}
