/*
 * Bridges JavaScript in a WebView page to native actions: login and logout, user and app info
 * queries, joining activities and recharges, sharing, navigation to other screens, and QQ contact
 * shortcuts. Each exposed method works on the hosting activity, and several read or write page
 * state only when that activity is a WebViewActivity. Most methods catch and log exceptions and
 * report an int or string code instead (usually 1 for success and -1 for failure), so the page
 * gets a result back. Closing the page is done through the shared handler with a delay, so a newly
 * started screen or a toast appears first.
 */
package com.cn21.flow800.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityParticipation;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.model.MenuItem;
import com.cn21.flow800.net.api.ActivityApi;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.net.task.DialogRequestTask;
import com.cn21.flow800.db.cache.RechargeTempDao;
import com.cn21.flow800.db.cache.SpecialRechargeDao;
import com.cn21.flow800.prefs.ServiceContactPrefs;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.support.StringResources;
import com.cn21.flow800.util.AlarmUtils;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.util.CitySelectionRecorder;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.LoginHelper;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PermissionUtils;
import com.cn21.flow800.ui.WebViewActivity;
import com.cn21.flow800.ui.dialog2.SessionDialogs;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.dialog200.WebShareDialog;
import com.cn21.flow800.ui.view.FLTitlebarView;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class Flow800JsObject {

    /**
     * Host screen for the page; every call uses it as the Context, and its type decides which
     * branch the WebViewActivity checks take.
     */
    Activity activity;
    /**
     * Host handler, used to post delayed finish() calls and, in loginTimeout, to send a message
     * code.
     */
    Handler handler;
    FLTitlebarView mTitleBarView;

    public Flow800JsObject(Activity activity, FLTitlebarView titleBar, Handler handler) {
        this.activity = activity;
        this.mTitleBarView = titleBar;
        this.handler = handler;
    }

    /**
     * 跳转到登录界面
     */
    @JavascriptInterface
    public void toLogin() {
        // For a WebViewActivity, reopens the same screen with the current URL and a not-logged-in
        // flag; any other host gets IntentRouter.startEmpty.
        try {
            if (activity instanceof WebViewActivity) {
                WebViewActivity webViewActivity = (WebViewActivity) activity;
                ActivityInfo info = webViewActivity.getFlowActivityInfo();
                MenuItem item = webViewActivity.getDynamicMenu();
                boolean showShare = webViewActivity.isShowShareMenu();
                String url = webViewActivity.getUrl();

                HashMap<String, Serializable> targetMap = new HashMap<String, Serializable>();
                targetMap.put("UEL_KEY", url);
                // Only one page context is passed, in priority order: activity info first, then
                // the dynamic menu, then the share-menu flag. For example, if info is null and a
                // menu item exists, the share flag is left out.
                if (info != null) {
                    targetMap.put("FLOW_ACTIVITY_INFO", info);
                } else if (item != null) {
                    targetMap.put("DYNAMIC_MENU", item);
                } else {
                    targetMap.put("URL_SHOW_SHARE_MENU", showShare);
                }
                // The string "true" is stored as a Serializable, not a Boolean, alongside the URL.
                targetMap.put("UEL_TOTARGET_NOT_LOGIN", "true");
                IntentRouter.openTargetActivity(activity, activity.getPackageName(),
                        WebViewActivity.class.getName(), targetMap);
            } else {
                IntentRouter.startEmpty(activity);
            }
            // 延迟关闭当前页面，等待页面跳转完成
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, 200);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 重新登录
     *
     * @return
     */
    @JavascriptInterface
    public int loginTimeout() {
        // The two steps are guarded separately, so a failure to notify the handler still lets the
        // relogin dialog show. The result is -1 only when the dialog itself fails.
        int ret = 0;
        try {
            // Tells the host handler that the session expired, using a message code that the
            // handler's owner interprets.
            handler.sendEmptyMessage(3841);
        } catch (Exception e) {
            Logger.logException(e);
        }
        try {
            SessionDialogs.showReloginDialog(activity, true);
        } catch (Exception e) {
            Logger.logException(e);
            ret = -1;
        }
        return ret;
    }

    /**
     * 提交成功，只弹出toast，关闭当前界面
     *
     * @return
     */
    @JavascriptInterface
    public int suggestSuccess() {
        // Returns 1 as soon as the toast is shown and the close is scheduled; the activity
        // actually finishes one second later.
        int ret = 0;
        try {
            ToastHelper.show("提交成功");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, 1000);
            ret = 1;
        } catch (Exception e) {
            Logger.logException(e);
            ret = -1;
        }
        return ret;
    }

    /**
     * 提交成功，只弹出toast，关闭当前界面
     *
     * @return
     */
    @JavascriptInterface
    public int suggestSuccessWithWeb() {
        int ret = 0;
        // Unlike suggestSuccess, this first tries to go back inside the web history, and it closes
        // the screen only when there is nothing to go back to.
        try {
            ToastHelper.show("提交成功");
            if (activity instanceof WebViewActivity) {
                WebViewActivity webActivity = (WebViewActivity) activity;
                // When web history exists, the early return of 1 skips the delayed finish, so the
                // screen stays open.
                if (webActivity.canGoBackToWeb()) {
                    webActivity.goBackToWeb();
                    return 1;
                }
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, 1000);

            ret = 1;
        } catch (Exception e) {
            Logger.logException(e);
            ret = -1;
        }
        return ret;
    }

    /**
     * 判断当前是否是登录
     *
     * @return
     */
    @JavascriptInterface
    public int isLogin() {
        // Result is 1 only for a logged-in user; not logged in and any exception both give -1.
        int ret = -1;
        try {
            if (UserPrefs.isLoggedIn(activity))
                ret = 1;
        } catch (Exception e) {
            Logger.logException(e);
        }
        return ret;
    }

    /**
     * 获取用户号码，如果未登陆返回空串
     *
     * @return
     */
    @JavascriptInterface
    public String getUserNumber() {
        // Falls back to the empty string if reading the preference throws; otherwise it returns
        // whatever UserPrefs stores.
        String ret = "";
        try {
            ret = UserPrefs.getUserPhoneNumber(activity);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return ret;
    }

    /**
     * check if the user's mobile number is China Telecom.
     *
     * @return
     */
    @JavascriptInterface
    public int isChinaTelecomNumber() {
        // Returns 1 only when the stored global operator code equals 1; every other code, and any
        // error, gives -1.
        int ret = -1;
        try {
            if (UserPrefs.getGlobalOperator(activity) == 1) {
                ret = 1;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return ret;
    }

    /**
     * 获取三网 手机卡标识
     *
     * @return
     */
    @JavascriptInterface
    public int getTelecomOperators() {
        // Returns the raw operator code from preferences; the fallback on error is 1.
        int ret = 1;
        try {
            ret = UserPrefs.getGlobalOperator(activity);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return ret;
    }

    /**
     * 版本号是否大于等于传入的对应渠道版本号
     *
     * @param channelVerCode 渠道版本号
     * @return
     */
    @JavascriptInterface
    public int greaterOrEqualVersion(int channelVerCode) {
        // Compares the installed version code with the one the page supplies. For example,
        // installed 25 against 24 gives 1, and against 26 gives -1.
        int ret = -1;
        try {
            if (AppUtils.getAppVersionCode(activity) >= channelVerCode)
                ret = 1;
        } catch (Exception e) {
            Logger.logException(e);
        }
        return ret;
    }

    /**
     * 获取当前应用的版本号
     *
     * @return
     */
    @JavascriptInterface
    public int getVersionCode() {
        // The fallback of 1 is returned only if reading the version code throws.
        int ret = 1;
        try {
            ret = AppUtils.getAppVersionCode(activity);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return ret;
    }

    /**
     * 获取版本名称
     * @return
     */
    @JavascriptInterface
    public String getVersionName() {
        String ret = "";
        try {
            ret = AppUtils.getAppVersionName(activity);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return ret;
    }

    /**
     * 退出
     */
    @JavascriptInterface
    public void logout() {
        // Starts the asynchronous logout request; the page gets no result, and any outcome is
        // handled in the callbacks below.
        try {
            logoutTask();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 退出登录
     */
    private void logoutTask() {
        // Sends the client logout request, and a progress dialog is shown while it runs.
        Observable observable = com.cn21.flow800.net.api3.ActivityApi.getInstance().clientLogout();
        new TaskSubscriber.Builder()
                .showDialogWithMessage(true, "正在退出...")
                .callback(new ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // On success, clears the saved city selection and the local login, then
                        // opens the login screen. toLogin also schedules its own delayed finish,
                        // so this direct finish() is a second close request.
                        CitySelectionRecorder.clear(activity);
                        LoginHelper.logout(activity, UserPrefs.getEaUserId(activity));
                        toLogin();
                        activity.finish();
                    }

                    @Override
                    public void onServerError(String errorCode, String errorMsg) {
                        // 服务端错误，也强制登出，关闭该ACtivity
                        CitySelectionRecorder.clear(activity);
                        LoginHelper.logout(activity, UserPrefs.getEaUserId(activity));
                        activity.finish();
                    }

                    @Override
                    public void onNetWorkError(String errorCode, String errorMsg) {
                        // A network error only shows a toast, so the user stays logged in and the
                        // page stays open.
                        ToastHelper.show(activity.getResources().getString(R.string.error_network_default_msg));
                    }
                })
                .build(activity, observable);
    }

    @JavascriptInterface
    public String checkActivity(String appId, String activityId) {
        // Runs a synchronous check request and turns the response into one code for the page. Any
        // non-empty response_code becomes "10000"; an empty one falls back to error_code, and if
        // that is also empty, to net_error_code.
        String ret = "";
        ApiResponse2 response = ActivityApi.getInstance().getSpecialRecharge(activityId, "1");
        ret = response.getResponse_code();
        // A successful check marks the activity's special recharge as pending in the local cache
        // before the code is mapped.
        if (response.isSuccessful()) {
            SpecialRechargeDao.getInstance().markPending(activityId);
        }
        if (TextUtils.isEmpty(ret)) {
            ret = response.getError_code();
        } else {
            // For example, response_code "0" returns "10000". An empty response_code with
            // error_code "E1" returns "E1".
            ret = "10000";
        }
        if (TextUtils.isEmpty(ret)) {
            ret = response.getNet_error_code();
        }
        return ret;
    }

    @JavascriptInterface
    public void checkActivityWithTask(String appId, final String activityId) {
        // is_check "1" sends the same check flag that checkActivity uses; this variant runs
        // through DialogRequestTask and returns nothing to the page.
        Map<String, String> params = new HashMap<String, String>();
        params.put("activity_id", activityId);
        params.put("is_check", "1");
        DialogRequestTask task = new DialogRequestTask(activity);
        // No dialog is shown, and an expired login does not redirect, so the request runs without
        // visible UI.
        task.setShowDialog(false);
        task.setRedirectOnLoginExpired(false);
        task.setCallback(new DialogRequestTask.DialogRequestCallback() {
            @Override
            public void taskSuccesful(Object obj) {
                super.taskSuccesful(obj);
                // Results are only logged; a successful response writes a log line with the
                // activity id.
                if (obj instanceof ApiResponse2) {
                    ApiResponse2 res = (ApiResponse2) obj;
                    if (res.isSuccessful()) {
                        Logger.logMessage("activityID" + activityId + " 流量充值成功");
                    }
                }
            }

            @Override
            public void taskNetErrorMessage(String source, String errorInfo) {
                super.taskNetErrorMessage(source, errorInfo);
            }

            @Override
            public void taskServErrorMessage(String source, String errorInfo) {
                super.taskServErrorMessage(source, errorInfo);
                // A server error is logged with its source code and the message text looked up
                // from that code.
                String msg = StringResources.getStringWithPrefix(activity, source);
                Logger.logMessage("activityID" + activityId + " :" + source + " - " + msg);
            }
        });
        task.execute(ServerConfig.getSinglePointUrl() + "specialActivityTrafficRecharge.do", params, ApiResponse2.class);
    }

    /**
     * js调用native接口参加活动
     *
     * @param appId
     * @param activityId
     * @return
     */
    @JavascriptInterface
    public int participateActivity(String appId, String activityId) {
        // Returns 1 whether the user had to log in or the participation was recorded; it returns
        // -1 only if an exception occurs.
        int ret = -1;
        try {
            Logger.logMessage("participateActivity appID:" + appId + " activityID:" + activityId);
            // 启动充值轮询
            AlarmUtils.startPollingRechargeService(activity);
            // 未登录状态，跳转到登录界面
            if (!UserPrefs.isLoggedIn(activity)) {
                // toLogin also finishes this screen after 200 ms.
                toLogin();
            } else {// 已经登陆
                String phone = UserPrefs.getUserPhoneNumber(activity);
                // Records a participation only once per activity and phone number. A repeat call
                // for the same pair does nothing more.
                if (!SpecialRechargeDao.getInstance().isRechargedBy(activityId, phone)) {
                    String phoneNum = UserPrefs.getUserPhoneNumber(activity);
                    ActivityParticipation task = new ActivityParticipation();
                    task.setActivity_id(activityId);
                    task.setApp_id(appId);
                    task.setPhone_num(phoneNum);
                    // A new record starts with status "0" and the current time as its start date.
                    task.setStatus("0");
                    task.setStartDate(new Date());
                    SpecialRechargeDao.getInstance().insertRecharge(task);
                    if (activity instanceof WebViewActivity) {
                        WebViewActivity webActivity = (WebViewActivity) activity;
                        ActivityInfo act = webActivity.getFlowActivityInfo();
                        // The page's activity info is given the id from JavaScript before it is
                        // cached.
                        if (act != null) {
                            act.setActivity_id(activityId);
                        }
                        // A temporary record is added only when none exists yet for this activity
                        // id, so repeat calls do not add duplicates.
                        if (act != null && !RechargeTempDao.getInstance().hasActivity(activityId)) {
                            RechargeTempDao.getInstance().insertTemp(act);
                        }
                    }
                }
            }
            ret = 1;
        } catch (Exception e) {
            Logger.logException(e);
        }
        return ret;
    }

    /**
     * 查询手机上是否存在指定包的应用
     *
     * @param appId
     * @return 1 如果存在，否则 -1
     */
    @JavascriptInterface
    public int hasAppWithID(String appId) {
        int ret = -1;
        boolean exist = false;
        try {
            // Checks the package with the application context rather than the activity; the result
            // is 1 if the app is installed, and -1 if it is not or the check throws.
            exist = AppUtils.isAppInstalled(FLApplication.getInstance(), appId);
        } catch (Exception e) {
            Logger.logException(e);
        }
        if (exist) {
            ret = 1;
        }
        return ret;
    }

    /**
     * 进入排行榜
     */
    @JavascriptInterface
    public void toRanklist() {
        try {
            IntentRouter.openRankList(activity);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 进入记录
     */
    @JavascriptInterface
    public void toRecords() {
        try {
            IntentRouter.openRecords(activity);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 回传排行的描述文字
     *
     * @param str
     */
    @JavascriptInterface
    public String returnRankDesc(String str) {
        // Stores the rank description on a WebViewActivity and echoes it back to the page. For
        // other hosts it is only echoed, and an exception returns "".
        try {
            if (activity instanceof WebViewActivity) {
                WebViewActivity webActivity = (WebViewActivity) activity;
                webActivity.setRankDesc(str);
            }
        } catch (Exception e) {
            Logger.logException(e);
            str = "";
        }
        return str;
    }

    /**
     * 加入广播
     *
     * @param activityId
     * @return
     */
    @JavascriptInterface
    public String participateActivityOfSquare(String activityId) {
        // Returns the server's raw response body unchanged, or "-1" if the request throws; the
        // result is logged in both cases.
        String res = "-1";
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("activity_id", activityId);
            ActivityApi api = ActivityApi.getInstance();
            res = api.requestRaw(ServerConfig.getSinglePointUrl() + "participateActivityOfSquare.do", params);
        } catch (Exception e) {
            Logger.logException(e);
        }
        Logger.logMessage("Js-participate activity of square res:" + res);
        return res;
    }

    /**
     * 获取本月可否参与广播活动
     *
     * @return
     */
    @JavascriptInterface
    public String checkOrderRight() {
        String res = "-1";
        try {
            // The user's phone number is sent under the parameter name phone_id.
            String userId = UserPrefs.getUserPhoneNumber(activity);
            Map<String, String> params = new HashMap<String, String>();
            params.put("phone_id", userId);
            ActivityApi api = ActivityApi.getInstance();
            res = api.requestRaw(ServerConfig.getV2Url() + "checkOrderRight.do", params);
        } catch (Exception e) {
            Logger.logException(e);
        }
        Logger.logMessage("Js checkOrderRight res:" + res);
        return res;
    }

    /**
     * 进入商家
     *
     * @return
     */
    @JavascriptInterface
    public int toActivityBrand(String brandId) {
        // Returns 1 unless opening the brand screen throws.
        int ret = 1;
        try {
            IntentRouter.openBrand(activity, brandId, 1);
        } catch (Exception e) {
            Logger.logException(e);
            ret = -1;
        }
        return ret;
    }

    /**
     * 进入单品配置页
     *
     * @param param
     * @return
     */
    @JavascriptInterface
    public int toActivityRecommend(String param) {
        int ret = 1;
        try {
            IntentRouter.openRecommend(activity, param);
        } catch (Exception e) {
            Logger.logException(e);
            ret = -1;
        }
        return ret;
    }

    /**
     * 当网页内有按钮需要触发分享的时候，调用原生分享功能
     *
     * @param shareUrl    分享连接url
     * @param iconUrl     logo的url
     * @param mainTitle   分享主标题
     * @param subtitle    分享副标题
     * @return
     */
    @JavascriptInterface
    public int toShareActivity(String shareUrl, String iconUrl, String mainTitle, String subtitle) {
        // Sharing needs a WebViewActivity to host the dialog; for any other host nothing is shown
        // and the result is -1.
        int ret = -1;
        try {
            if (activity instanceof WebViewActivity) {
                WebShareDialog wsDialog = new WebShareDialog((WebViewActivity) activity);
                wsDialog.setShareUrl(shareUrl);
                wsDialog.setShareTitle(mainTitle);
                wsDialog.setShareDesc(subtitle);
                wsDialog.setShareImageUrl(iconUrl);
                wsDialog.show();
                ret = 1;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return ret;
    }

    /**
     * 获取当期配置服务号QQ群
     *
     * @return
     */
    @JavascriptInterface
    public String getServiceQQGroup() {
        // Returns the stored QQ group for the service account, or "" if reading it throws.
        String ret = "";
        try {
            ret = ServiceContactPrefs.getServiceContactQq(activity);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return ret;
    }

    /**
     * 加入服务号QQ群
     *
     * @return
     */
    @JavascriptInterface
    public int toJoinServiceQQGroup() {
        int ret = -1;
        try {
            // The stored group key is passed to the router; the result is 1 only when the router
            // reports that it opened the target.
            String key = ServiceContactPrefs.getServiceContactQqKey(activity);
            if (IntentRouter.openQqBizAgent(activity, key)) {
                ret = 1;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return ret;
    }

    /**
     * 加入服务号QQ
     *
     * @return
     */
    @JavascriptInterface
    public int toJoinServiceQQ(String qq) {
        int ret = -1;
        try {
            if (IntentRouter.openQqChat(activity, qq)) {
                ret = 1;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return ret;
    }

    /**
     * 跳转商家合作
     *
     * @return
     */
    @JavascriptInterface
    public int toBusiness() {
        int ret = -1;
        try {
            // Returns 1 once the router call returns without throwing.
            IntentRouter.openCooperation(activity);
            ret = 1;
        } catch (Exception e) {
            Logger.logException(e);
        }
        return ret;
    }

    /**
     * 进入活动详情页
     *
     * @return
     */
    @JavascriptInterface
    public int toActivityDetail(String activityId) {
        int ret = -1;
        try {
            // An empty or null id returns -1 without navigating. Otherwise a bare ActivityInfo is
            // built that carries only the id.
            if (!TextUtils.isEmpty(activityId)) {
                ActivityInfo info = new ActivityInfo();
                info.setActivity_id(activityId);
                IntentRouter.openActivityInfo(activity, info);
                ret = 1;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return ret;
    }

    /**
     * 加入个人QQ
     *
     * @return
     */
    @JavascriptInterface
    public int toPersonQQ(String qq) {
        // Not wrapped in try/catch, unlike most bridge methods. Without the QQ app installed, the
        // number is copied to the clipboard and -1 is returned.
        int ret = 1;
        if (!PermissionUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
            AppUtils.copyToClipboard(activity, qq);
            com.cn21.flow800.ui.dialog2.ToastHelper.show("QQ号已复制");
            ret = -1;
        } else {
            // Builds the chat deep link by inserting the given number directly into the URI; the
            // result is 1 once the activity is started.
            Intent mqq = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1"));
            activity.startActivity(mqq);
        }

        return ret;
    }

    /**
     * 加入QQ群
     *
     * @param qqData
     * @param qqKey
     * @return
     */
    @JavascriptInterface
    public int toGroupQQ(String qqData, String qqKey) {
        // Copying to the clipboard is the fallback for two cases: QQ is not installed, or the
        // router cannot open the group from its key. Either case returns -1.
        int ret = 1;
        boolean needCopy = false;
        if (!PermissionUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
            needCopy = true;
        } else {
            if (!IntentRouter.openQqBizAgent(activity, qqKey)) {
                needCopy = true;
            }
        }
        if (needCopy) {
            // The visible group number (qqData) is what gets copied, not the key used for the deep
            // link.
            AppUtils.copyToClipboard(activity, qqData);
            com.cn21.flow800.ui.dialog2.ToastHelper.show("QQ群号已复制");
            ret = -1;
        }
        return ret;
    }
}
