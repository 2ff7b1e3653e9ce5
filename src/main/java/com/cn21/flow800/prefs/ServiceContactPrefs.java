/*
 * Keeps the customer-service QQ number and its join key as strings. On write, null is turned into
 * the empty text, so the getters answer the empty text both when nothing was stored and when null
 * was passed.
 */
package com.cn21.flow800.prefs;

import android.content.Context;

/**
 * The customer-service QQ group and its join key, as the server last sent them.
 */
public class ServiceContactPrefs {

    /**
     * These two keys are separate entries, so the number and the key can be updated independently.
     */
    private static final String SERVICE_QQ = "SERVICE_CONTACT_QQ";
    private static final String SERVICE_QQ_KEY = "SERVICE_CONTACT_QQ_KEY";

    public static String getServiceContactQq(Context context) {
        return PrefStore.getString(context, SERVICE_QQ);
    }

    public static void setServiceContactQq(Context context, String qq) {
        PrefStore.put(context, SERVICE_QQ, qq == null ? "" : qq);
    }

    public static String getServiceContactQqKey(Context context) {
        return PrefStore.getString(context, SERVICE_QQ_KEY);
    }

    public static void setServiceContactQqKey(Context context, String key) {
        // Like the number, a null key is written as the empty text rather than skipped.
        PrefStore.put(context, SERVICE_QQ_KEY, key == null ? "" : key);
    }
}
