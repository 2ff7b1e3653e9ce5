/*
 * Starts login through the CtAuth library and, on logout, clears the stored user id. After login,
 * startTargetActivity opens the screen a caller asked for, reading a class name and a parameter
 * map from targetMap. It opens the screen only when the parameters are a HashMap with
 * UEL_TOTARGET_NOT_LOGIN set to "true", or when the parameters are some other non-null type. For
 * WebViewActivity it rebuilds the UEL_KEY extra as a URL. Any exception on that path is logged,
 * not thrown.
 */
package com.cn21.flow800.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.chinatelecom.account.lib.auth.CtAuth;

import com.cn21.flow800.R;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.model.UserInfo2;
import com.cn21.flow800.net.api.ActivityApi;
import com.cn21.flow800.ui.WebViewActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LoginHelper {

    public interface LoginCallback {
        void onFail(int errorCode, String msg);

        void onSuccess(UserInfo2 userInfo);
    }

    public static void login(Context context, LoginCallback callback) {
        CtAuth.getInstance().openAuthActivity(context, new AuthListener(callback, context));
    }

    public static void logout(Context context, String eaUserId) {
        UserPrefs.setEaUserId(context, "");
    }

    @SuppressWarnings("unchecked")
    public static void startTargetActivity(Activity mActivity, boolean navigateAfterLogin, HashMap<String,Serializable> targetMap){
        if (!navigateAfterLogin) {
            return;
        }

        try {
            String className = "";
            Object targetParams = null;
            if (targetMap != null) {
                className = (String) targetMap.get("className");
                targetParams = targetMap.get("targetParams");
            }
            // A missing map or a missing or empty class name ends here without navigation.
            if (TextUtils.isEmpty(className)){
                return;
            }

            Intent toActivity = new Intent();
            toActivity.setClassName(mActivity, className);

            String leftWindow = "";

            // Without target parameters nothing is started, even when the class name is valid.
            if(targetParams == null){
                return;
            }
            if (targetParams instanceof HashMap) {
                HashMap<String, Serializable> targetHash = (HashMap<String, Serializable>) targetParams;
                Object isLeftObj = targetHash.get("UEL_TOTARGET_NOT_LOGIN");
                if (isLeftObj != null && isLeftObj instanceof String) {
                    leftWindow = (String) isLeftObj;
                }

                // A HashMap target is opened only when it carries UEL_TOTARGET_NOT_LOGIN equal to
                // "true". The same value later selects the closing transition.
                if(!"true".equals(leftWindow)){
                    return;
                }

                // Every entry becomes an extra, including the marker and the raw UEL_KEY. For
                // WebViewActivity, the bundle added below replaces UEL_KEY with the built URL.
                for (String key : targetHash.keySet()) {
                    toActivity.putExtra(key, targetHash.get(key));
                }

                if (WebViewActivity.class.getName().equals(className)) {
                    String key = "";
                    String needLogin = "";
                    HashMap<String, Serializable> params = null;

                    Object keyObj = targetHash.get("UEL_KEY");
                    Object needLoginObj = targetHash.get("UEL_NEED_LOGIN");
                    Object baseParamsObj = targetHash.get("UEL_PARAMS");

                    if (keyObj != null && keyObj instanceof String) {
                        key = (String) keyObj;
                    }
                    if (needLoginObj != null && needLoginObj instanceof String) {
                        needLogin = (String) needLoginObj;
                    }
                    if (baseParamsObj != null && baseParamsObj instanceof HashMap) {
                        params = (HashMap<String, Serializable>) baseParamsObj;
                    }
                    String url = key;
                    // Only when UEL_NEED_LOGIN is "true" is the key passed through buildUrl with
                    // UEL_PARAMS, which is null when absent. Otherwise the key is used as it is.
                    if ("true".equals(needLogin)) {
                        url = ActivityApi.getInstance().buildUrl(key, (Map) params);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("UEL_KEY", url);
                    toActivity.putExtras(bundle);
                }
            }

            // resolveActivity returns null when no activity matches the class name, so an unknown
            // name is skipped without an exception.
            if (toActivity.resolveActivity(mActivity.getPackageManager()) != null) {
                Logger.logMessage("login resolveActivity OK ");
                mActivity.startActivity(toActivity);
                // leftWindow is "true" on every HashMap path that gets here and "" when the
                // parameters were some other type, so only HashMap targets get the custom
                // transition.
                if ("true".equals(leftWindow)) {
                    mActivity.overridePendingTransition(R.anim.activity_tw_close_enter, R.anim.activity_tw_close_exit);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
