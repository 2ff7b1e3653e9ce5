/*
 * Exposes login state, a login redirect, the app version code and encrypted user info to page
 * scripts through @JavascriptInterface methods. Every method returns a String to the page. Status
 * results are FLBaseJSResult objects serialized with Gson, and a code of "1" means success while
 * "-1" means failure. getUserInfo instead returns its JSON URL-encoded and then encrypted by
 * TeaStringCipher.
 */
package com.cn21.flow800.ui.web;

import android.app.Activity;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.crypto.TeaStringCipher;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.MenuItem;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.ui.WebViewActivity;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;
import com.google.gson.Gson;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.HashMap;

public class FLGameJsObject {

    /**
     * Supplies the context for preference lookups and intents, and toLogin finishes it.
     */
    Activity activity;
    /**
     * Used only by toLogin, to finish the activity after a delay.
     */
    Handler handler;

    public FLGameJsObject(Activity activity, Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * 是否已经登录
     */
    @JavascriptInterface
    public String isLogin() {
        // Stays at -1 when the user is logged out or the preference lookup throws, so the page
        // sees "1" only for a confirmed login.
        int result = -1;
        try {
            boolean isLogin = UserPrefs.isLoggedIn(activity);
            if (isLogin) {
                result = 1;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        // The second argument of FLBaseJSResult is always empty in this class.
        FLBaseJSResult jsResult = new FLBaseJSResult(result + "", "");
        return toJson(jsResult);
    }


    /**
     * 跳转登录
     */
    @JavascriptInterface
    public String toLogin() {

        int code = -1;
        try {

            if (UserPrefs.isLoggedIn(activity)) {

                // Throwing sends control to the catch below, so an already logged-in user gets
                // code "-1" and no navigation happens.
                throw new IllegalStateException("already login !");
            } else {

                if (activity instanceof WebViewActivity) {
                    WebViewActivity wvActivity = (WebViewActivity) activity;
                    ActivityInfo activityInfo = wvActivity.getFlowActivityInfo();
                    MenuItem dynamicMenu = wvActivity.getDynamicMenu();
                    boolean showShareMenu = wvActivity.isShowShareMenu();
                    String url = wvActivity.getUrl();


                    HashMap<String, Serializable> intentExtras = new HashMap<String, Serializable>();
                    intentExtras.put("UEL_KEY", url);
                    // Only one of these three extras is added, in this order of priority: the
                    // activity info, then the dynamic menu, then the share-menu flag.
                    if (activityInfo != null) {
                        intentExtras.put("FLOW_ACTIVITY_INFO", activityInfo);
                    } else if (dynamicMenu != null) {
                        intentExtras.put("DYNAMIC_MENU", dynamicMenu);
                    } else {
                        intentExtras.put("URL_SHOW_SHARE_MENU", showShareMenu);
                    }
                    // The key is the string "true", not a boolean. It is added on every path,
                    // together with the current url under UEL_KEY.
                    intentExtras.put("UEL_TOTARGET_NOT_LOGIN", "true");


                    IntentRouter.openTargetActivity(activity, activity.getPackageName(),
                            com.cn21.flow800.ui.WebViewActivity.class.getName(),
                            intentExtras);

                } else {
                    IntentRouter.startEmpty(activity);
                }

                // The current activity is finished 200 ms after the new one is started. The finish
                // goes through the handler instead of being called directly.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                    }
                }, 200);

                code = 1;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        FLBaseJSResult result = new FLBaseJSResult(code + "", "");
        return toJson(result);
    }


    @JavascriptInterface
    public String getVersionCode() {

        // Falls back to 1 if the version lookup throws.
        int code = 1;
        try {
            code = AppUtils.getAppVersionCode(activity);
        } catch (Exception e) {
            Logger.logException(e);
        }

        FLBaseJSResult result = new FLBaseJSResult(code + "", "");
        return toJson(result);
    }

    @JavascriptInterface
    public String getUserInfo() {

        String result = "";
        try {
            UserInfo userInfo = UserPrefs.getUserInfo(activity);
            // If getUserObj returns null, the method returns an empty string rather than an
            // encrypted error.
            FLUserObj jsUserObj = FLUserObj.getUserObj(userInfo);
            if (jsUserObj != null) {
                String str = toJson(jsUserObj);
                result = encript(str);
            }
        } catch (Exception e) {
            Logger.logException(e);
            // The error JSON goes through the same encoding and encryption as the user data, so
            // the page always gets the same format.
            result = encript(toJson(new FLBaseJSResult("-1", "")));
        }

        return result;
    }

    /**
     * 加密
     */
    private String encript(String str) {
        try {
            // The JSON is URL-encoded as UTF-8 before it is encrypted. Any failure in either step
            // is logged and turns the result into an empty string.
            str = URLEncoder.encode(str, "UTF-8");
            str = TeaStringCipher.encrypt(str, AppConfig.KeyHolderOne.key);
        } catch (Exception e) {
            Logger.logException(e);
            str = "";
        }
        return str;
    }

    /**
     * Builds a new Gson on every call; nothing is cached between calls.
     */
    private <T> String toJson(T obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }
}
