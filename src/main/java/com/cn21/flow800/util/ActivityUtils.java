/*
 * Finishes the given context only when it is an Activity; null or any other kind of context is
 * ignored.
 */
package com.cn21.flow800.util;

import android.app.Activity;
import android.content.Context;

/**
 * 本类描述:Activity相关工具
 */
public class ActivityUtils {

    public static void finishActivity(Context context) {
        if(context != null && context instanceof Activity){
            ((Activity)context).finish();
        }
    }
}
