package com.cn21.ued.apm.util;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.HashMap;

/**
 * Stand-in for the UED analytics agent (its engine and upload service cannot be had): every call
 * is logged through android.util.Log under the tag UEDAgent, and nothing is sent.
 */
public class UEDAgent {

    private static final String TAG = "UEDAgent";

    private static String name(Context context) {
        return context != null ? context.getClass().getSimpleName() : "null";
    }

    public static void init(Context context) {
        Log.i(TAG, "init " + name(context));
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + name(context));
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + name(context));
    }

    public static void onStop(Context context) {
        Log.i(TAG, "onStop " + name(context));
    }

    public static void dispatchTouchEvent(MotionEvent event) {
        Log.v(TAG, "dispatchTouchEvent " + (event != null ? event.getAction() : -1));
    }

    public static void onHomeKeyDown(int keyCode, KeyEvent event) {
        Log.i(TAG, "onHomeKeyDown " + keyCode);
    }

    public static void trackCustomKVEvent(Context context, String eventId, HashMap<String, String> map, String label) {
        Log.i(TAG, "trackCustomKVEvent " + eventId + " " + map + (label != null ? " " + label : ""));
    }

    public static void trackKeyPathLog(String key, String path, String info) {
        Log.i(TAG, "trackKeyPathLog " + key + " " + path + " " + info);
    }

    public static void uploadData() {
        Log.i(TAG, "uploadData");
    }

    public static void startUXAgent(Context context) {
        Log.i(TAG, "startUXAgent " + name(context));
    }
}
