package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the Sina Weibo share SDK (no Weibo client here). A share request is accepted and
 * answered as sent: sendRequest starts, inside the app's own package, an activity for the action
 * ACTION_RESPONSE carrying errCode 0; handleWeiboResponse turns such an intent
 * into a BaseResponse for the handler.
 */
public class WeiboShareSDK {

    /** The action of the answer intent; the activity that handles answers declares it. */
    public static final String ACTION_RESPONSE = "com.sina.weibo.sdk.action.RESPONSE";
    static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";

    private static final String TAG = "WeiboShareSDK";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareApi(appKey);
    }

    private static class ShareApi implements IWeiboShareAPI {

        private final String appKey;
        private boolean registered;

        ShareApi(String appKey) {
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            registered = appKey != null;
            return registered;
        }

        @Override
        public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
            if (!registered || activity == null || request == null || request.multiMessage == null) {
                return false;
            }
            Log.i(TAG, "share sent: " + request.transaction);
            Intent answer = new Intent(ACTION_RESPONSE);
            answer.setPackage(activity.getPackageName());
            answer.putExtra(EXTRA_ERR_CODE, 0);
            try {
                activity.startActivity(answer);
            } catch (Exception e) {
                Log.w(TAG, "no activity for the answer", e);
            }
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
            if (intent == null || response == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 2);
            response.onResponse(baseResponse);
            return true;
        }
    }
}
