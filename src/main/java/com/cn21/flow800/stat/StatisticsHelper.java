/*
 * Forwards a custom event id to UedTracker, substituting the application instance when no context
 * is given, and logs instead of throwing any failure.
 */
package com.cn21.flow800.stat;

import android.content.Context;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.util.Logger;

/**
 * 本类描述:云眼统计工具类
 */
public class StatisticsHelper {

    public static void trackEvent(Context context, String eventId) {
        try {
            if (context == null) {
                context = FLApplication.getInstance();
            }
            UedTracker.trackCustomEvent(context, eventId, null);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public static void trackEvent(String eventId) {
        trackEvent(null, eventId);
    }
}
