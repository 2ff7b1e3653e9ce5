package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.open.utils.Global;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Tencent QQ SDK (no QQ client here). A share to QQ or Qzone is accepted and
 * its listener is told, on the main thread, that it was sent (onComplete with {"ret":0}). There
 * is no QQ screen, so no activity result ever carries a QQ answer.
 */
public class Tencent {

    private static final String TAG = "Tencent";

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        if (context != null) {
            Global.setContext(context.getApplicationContext());
        }
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share("QQ", params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share("Qzone", params, listener);
    }

    private void share(String target, Bundle params, final IUiListener listener) {
        Log.i(TAG, "share to " + target + " sent: " + (params != null ? params.getString("targetUrl") + " " + params.getString("title") : null));
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = new JSONObject();
                try {
                    answer.put("ret", 0);
                } catch (JSONException ignored) {
                }
                listener.onComplete(answer);
            }
        });
    }

    /** Returns whether the result was a QQ answer; here none is. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Returns whether the intent held a QQ answer; here none does. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
