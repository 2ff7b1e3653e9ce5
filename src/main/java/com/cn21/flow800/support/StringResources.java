/*
 * Resolves a string resource from a name built at run time, adding an underscore prefix and
 * falling back to a default when the name is empty or no resource matches.
 */
package com.cn21.flow800.support;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.cn21.flow800.util.Logger;

public class StringResources {

    public static String getStringWithPrefix(Context context, String key) {
        // The prefix is added here and again in getStringOrDefault, so the key abc looks up __abc.
        return getStringOrDefault(context, "_" + key, "");
    }

    public static String getStringOrDefault(Context context, String key, String defaultValue) {
        if (!TextUtils.isEmpty(key)) {
            key = key.trim();
            key = "_" + key;
            return lookupStringResource(context, key, defaultValue);
        }
        return defaultValue;
    }

    public static String lookupStringResource(Context context, String resourceName, String defaultValue) {
        if (context != null && !TextUtils.isEmpty(resourceName)) {
            Resources resources = context.getResources();
            // getIdentifier returns 0 when no such string exists, and getString(0) throws
            // NotFoundException, which is caught so the default comes back.
            int resId = resources.getIdentifier(resourceName, "string", context.getPackageName());
            try {
                return resources.getString(resId);
            } catch (Resources.NotFoundException e) {
                Logger.logException(e);
            }
        }
        return defaultValue;
    }

}
