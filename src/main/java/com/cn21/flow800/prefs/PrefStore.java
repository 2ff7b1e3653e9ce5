/*
 * Wraps EncodedPrefs so that every typed getter goes through get and every write goes through put.
 * get answers the default when storage returns null or throws. put logs a failure and drops it, so
 * a caller never learns that a write was lost.
 */
package com.cn21.flow800.prefs;

import android.content.Context;

import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.prefs2.EncodedPrefs;
import com.cn21.flow800.util.Logger;

/**
 * Reads and writes the app's settings through EncodedPrefs, keyed by AppConfig.secret; a failed
 * read answers the default and a failed write is only logged.
 */
final class PrefStore {

    private PrefStore() {
    }

    static Object get(Context context, String name, Object defValue) {
        try {
            Object value = EncodedPrefs.getValue(context, AppConfig.secret, name, defValue);
            // Replacing null with the default matters because the typed getters below unbox the
            // result. Their defaults are never null, so those getters do not unbox null.
            return value != null ? value : defValue;
        } catch (Exception e) {
            // Any read failure is logged and treated as absent.
            Logger.logException(e);
            return defValue;
        }
    }

    static void put(Context context, String name, Object value) {
        try {
            EncodedPrefs.saveValue(context, AppConfig.secret, name, value);
        } catch (Exception e) {
            // The write is lost silently apart from the log entry.
            Logger.logException(e);
        }
    }

    static String getString(Context context, String name) {
        // Answers the empty text, not null, when the key is missing.
        return (String) get(context, name, "");
    }

    static boolean getBoolean(Context context, String name, boolean defValue) {
        // The cast lies outside get's try. A value stored under this name with another type, such
        // as a Long, throws ClassCastException to the caller.
        return (Boolean) get(context, name, defValue);
    }

    static int getInt(Context context, String name, int defValue) {
        return (Integer) get(context, name, defValue);
    }

    static long getLong(Context context, String name, long defValue) {
        // The stored value must be a Long: a long argument to put autoboxes to Long, but an
        // Integer stored under the same name would fail this cast.
        return (Long) get(context, name, defValue);
    }

    static double getDouble(Context context, String name, double defValue) {
        // put boxes a double to Double, which this cast expects.
        return (Double) get(context, name, defValue);
    }
}
