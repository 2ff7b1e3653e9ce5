/*
 * Thin static wrapper that passes lifecycle, touch and key events straight to UEDAgent, and sends
 * custom events with a verbose log line. init is forwarded to UEDAgent.init, while the page start
 * and end hooks do nothing.
 */
package com.cn21.flow800.stat;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cn21.flow800.util.Logger;
import com.cn21.ued.apm.util.UEDAgent;

import java.util.HashMap;

/**
 * 本类描述:云眼sdk(UEDAgent)的封装
 */
public class UedTracker {

    /**
     * Log tag for each custom event line; it is package-visible and not final.
     */
    static String tag = "StatisticsEvent";

    public static void init(Context context) {
        UEDAgent.init(context);
    }

    public static void onResume(Context context) {
        UEDAgent.onResume(context);
    }

    public static void onPause(Context context) {
        UEDAgent.onPause(context);
    }

    public static void onStop(Context context) {
        UEDAgent.onStop(context);
    }

    public static void dispatchTouchEvent(MotionEvent event) {
        UEDAgent.dispatchTouchEvent(event);
    }

    public static void onHomeKeyDown(int keyCode, KeyEvent event) {
        UEDAgent.onHomeKeyDown(keyCode, event);
    }

    // 空实现
    public static void onPageStart(String pageName){
    }

    // 空实现
    public static void onPageEnd(String pageName) {
    }

    /*上报自定义事件
    * context为空或eventId为空时不上报
    * eventId - 你想要统计的事件id
     */
    public static void trackCustomEvent(Context context, String eventId, HashMap<String, String> map) {
        // A null context or empty event id is dropped silently; the map is passed through
        // unchanged, and the last SDK argument is always null.
        if (context != null && !TextUtils.isEmpty(eventId)) {
            Logger.logVerbose(tag, "eventId -" + eventId);
            UEDAgent.trackCustomKVEvent(context, eventId, map, null);
        }
    }
}
