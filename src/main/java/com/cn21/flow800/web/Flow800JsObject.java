/*
 * Exposes native app functions to JavaScript in a WebView: each public method marked
 * @JavascriptInterface can be called by the page to check login state, phone number, operator and
 * app version, to open the login, ranking or record screens, to log out, and to check or join
 * activities. All calls share the activity, title bar and handler given to the constructor. The
 * handler runs delayed finishes of the activity and receives a message on session timeout. Most
 * methods catch any exception, print it and return a fallback value. Most int results use 1 for
 * yes or success and -1 for no or failure.
 */
package com.cn21.flow800.web;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.a.ActivityProduct;
import com.cn21.flow800.a.ActivityResponse;
import com.cn21.flow800.a.BaseResponse;
import com.cn21.flow800.a.DynamicMenu;
import com.cn21.flow800.a.ParticipationRecord;
import com.cn21.flow800.b.ApiConstants;
import com.cn21.flow800.e.a.ActivityApi;
import com.cn21.flow800.e.a.b.LoadingTask;
import com.cn21.flow800.e.a.b.ResponseCallbackTask;
import com.cn21.flow800.e.a.b.ActivityRequestTask;
import com.cn21.flow800.e.a.b.SimpleTask;
import com.cn21.flow800.g.FlowActivityCache;
import com.cn21.flow800.g.ParticipationCache;
import com.cn21.flow800.g.UserSession;
import com.cn21.flow800.i.ActivityUtil;
import com.cn21.flow800.i.AppLogger;
import com.cn21.flow800.i.ErrorCodeUtil;
import com.cn21.flow800.i.Navigator;
import com.cn21.flow800.i.PackageUtil;
import com.cn21.flow800.i.SessionTimeoutUtil;
import com.cn21.flow800.i.ToastUtil;
import com.cn21.flow800.ui.WebViewActivity;
import com.cn21.flow800.view.FLTitlebarView;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 提供给H5的js接口
 */
public class Flow800JsObject {
    /**
     * Host screen used as context, for navigation and for finishing; several methods check whether
     * it is a WebViewActivity before reading or writing page-specific data.
     */
    Activity activity;
    FLTitlebarView mTitleBarView;
    /**
     * Handler passed in as the login handler; it receives message 3841 on timeout and runs the
     * delayed finish calls.
     */
    Handler handler;

    public Flow800JsObject(Activity activity, FLTitlebarView titlebar,Handler loginHandler){
        this.activity=activity;
        this.mTitleBarView=titlebar;
        this.handler=loginHandler;
    }

    /**
     * 跳转登录接口
     */
    @JavascriptInterface
    public void toLogin(){
        try {
            // A WebViewActivity host is reopened with its current URL, a not-logged-in marker and
            // exactly one of activity product, dynamic menu or share-menu flag, tried in that
            // order; any other host opens the login screen directly.
            if(activity instanceof WebViewActivity){
                WebViewActivity webViewActivity=(WebViewActivity) activity;
                ActivityProduct activityProduct=webViewActivity.getActivityProduct();
                DynamicMenu dynamicMenu=webViewActivity.getDynamicMenu();
                boolean m=webViewActivity.isShowShareMenu();
                String url=webViewActivity.getUrl();
                HashMap<String,Serializable> params=new HashMap<>();
                params.put("UEL_KEY",url);
                // For example, when both a product and a menu are set, only FLOW_ACTIVITY_INFO is
                // put and the menu is not passed on.
                if(activityProduct!=null){
                    params.put("FLOW_ACTIVITY_INFO", activityProduct);
                }else{
                    if(dynamicMenu!=null){
                        params.put("DYNAMIC_MENU",dynamicMenu);
                    }else{
                        params.put("URL_SHOW_SHARE_MENU",m);
                    }
                }
                params.put("UEL_TOTARGET_NOT_LOGIN","true");
                Navigator.navigate(activity,
                        activity.getPackageName(),
                        WebViewActivity.class.getName(),
                        params);
            }else {
                Navigator.openLogin(activity,null);
            }
            // The current screen is finished 200 ms later on the handler, after the navigation
            // call has been made.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            },200);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * token过期，跳转到登陆页面
     */
    @JavascriptInterface
    public int loginTimeout(){
        // The two steps sit in separate try blocks, so a failure in sending the message still lets
        // the timeout handling run; only a failure in the second step makes the result -1,
        // otherwise it is 0.
        try {
            handler.sendEmptyMessage(3841);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            SessionTimeoutUtil.handleTimeout(activity);
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 提交成功提示并关闭页面
     */
    @JavascriptInterface
    public int  suggestSuccess(){
        try {
            ToastUtil.show("提交成功");
            // Finishing is delayed by 1000 ms so the toast can appear before the page closes; 1 is
            // returned once both are scheduled.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            },1000);
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
        return 1;
    }


    /**
     * 弹窗成功接口（回到网页）
     */
    @JavascriptInterface
    public int  suggestSuccessWithWeb(){
        try {
            ToastUtil.show("提交成功");
            if(activity instanceof WebViewActivity){
                WebViewActivity webViewActivity=(WebViewActivity) activity;
                // When the web view host says it should return to the web content, it does so and
                // answers 1 without closing; otherwise it uses the same delayed finish as
                // suggestSuccess.
                if(webViewActivity.shouldReturnToWeb()){
                    webViewActivity.returnToWeb();
                    return 1;
                }
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            },1000);
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
        return 1;
    }
    /**
     * 登录检测接口
     */
    @JavascriptInterface
    public int  isLogin(){
        try {
            // Any exception while reading the session counts as not logged in.
            return UserSession.isLoggedIn(activity)?1:-1;
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 用户登录的手机号码
     */
    @JavascriptInterface
    public String getUserNumber(){
        try {
            // On exception the page receives an empty string.
            return UserSession.getPhoneNumber(activity);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    @JavascriptInterface
    public int  isChinaTelecomNumber(){
        try {
            // Only operator type 1 gives 1; any other type or an exception gives -1.
            return UserSession.getOperatorType(activity)==1?1:-1;
        }catch (Exception e){
            e.printStackTrace();
        }
        return  -1;
    }

    /**
     * 获取运营商
     */
    @JavascriptInterface
    public int getTelecomOperators(){
        try {
            return UserSession.getOperatorType(activity);
        }catch (Exception e){
            e.printStackTrace();
        }
        // On exception this returns 1, the same value isChinaTelecomNumber treats as a match.
        return  1;
    }

    /**
     * 当前版本验证
     */
    @JavascriptInterface
    public int  greaterOrEqualVersion(int version){
        try {
            // Compares the installed version code with the page's minimum: installed 25 with
            // version 20 gives 1, with version 30 gives -1.
            return PackageUtil.getVersionCode(activity)>=version?1:-1;
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 获取版本号
     */
    @JavascriptInterface
    public int getVersionCode(){
        try {
            return PackageUtil.getVersionCode(activity);
        }catch (Exception e){
            e.printStackTrace();
            // Returns 1 when the version code cannot be read.
            return 1;
        }
    }

    /**
     * 获取版本号
     */
    @JavascriptInterface
    public String getVersionName(){
        try {
            return PackageUtil.getVersionName(activity);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 执行退出操作
     */
    @JavascriptInterface
    public void  logout(){
        try {
            logoutTask();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs logout inside a loading task that shows a progress message; the background step only
     * builds an empty BaseResponse, so the real work happens in taskOnPostExecute.
     */
    private void logoutTask(){
        LoadingTask loadingTask=new LoadingTask(activity,true);
        loadingTask.setMessage("正在退出...");
        loadingTask.setTask(new SimpleTask() {
            @Override
            public BaseResponse taskDoInBackground() {
                BaseResponse baseResponse=new BaseResponse();
                return baseResponse;
            }

            @Override
            public void taskOnPostExecute() {
                // Login info is cleared first, then toLogin starts the login flow and schedules
                // its own delayed finish, and the activity is also finished immediately here.
                UserSession.clearLoginInfo(activity);
                toLogin();
                activity.finish();
            }
        });
        loadingTask.execute("");
    }

    /**
     * 流量充值活动检测
     */
    @JavascriptInterface
    public String checkActivity(String phone,String activity_id){
        // Calls the check API directly on the calling thread with the check flag "1" and returns a
        // code string to the page.
        ActivityApi api=ActivityApi.getInstance(activity);
        BaseResponse response=api.checkActivity(activity_id,"1");
        String code=response.getResponse_code();
        String msg=response.getError_msg();
        // A successful response marks the activity as participated in the shared
        // ParticipationCache.
        if(response!=null&&response.isSuccessful()){
            //已参加，下次不能再参加（活动全局缓存）
            ParticipationCache.getInstance().markParticipated(activity_id);
        }
        // Any non-empty response code returns "10000"; otherwise the server error code is used,
        // and if that is empty too, the network error code is returned.
        if(!TextUtils.isEmpty(code)){
            return "10000";
        }else{
            code=response.getError_code();
            msg=ErrorCodeUtil.getErrorMessage(activity,code);
        }
        if(TextUtils.isEmpty(code)){
            code=response.getNet_error_code();
            msg=response.getNet_error_msg();
        }

        return code;
    }

    @JavascriptInterface
    public void checkActivityWithTask(String phone, final String activityId){
        // Sends the same check as checkActivity, but through an asynchronous request task with no
        // loading dialog and no cancel; nothing is returned to the page, and results only reach
        // the log.
        Map<String,String> params=new HashMap<String,String>();
        params.put("activity_id",activityId);
        params.put("is_check","1");

        ActivityRequestTask activityRequest = new ActivityRequestTask(activity);
        activityRequest.setShowLoading(false);
        activityRequest.setCancelable(false);
        String url= ApiConstants.ACTIVITY_CHECK_URL;
        activityRequest.setCallback(new ResponseCallbackTask(){

            @Override
            public void taskSuccesful(Object data) {
                super.taskSuccesful(data);

                if(data instanceof ActivityResponse&&((ActivityResponse)data).isSuccessful()){
                    AppLogger.log("activityID"+activityId+" 流量充值成功");
                }
            }

            @Override
            public void taskNetErrorMessage(String errorCode, String errorMessage) {
                super.taskNetErrorMessage(errorCode, errorMessage);
            }

            // Server error codes are turned into readable messages by ErrorCodeUtil before
            // logging; network errors are left to the base callback.
            @Override
            public void taskServErrorMessage(String errorCode, String errorMessage) {
                super.taskServErrorMessage(errorCode, errorMessage);
                String message=ErrorCodeUtil.getErrorMessage(activity,errorCode);
                AppLogger.log("activityID"+activityId+" :"+errorCode+" - "+message);
            }
        });
        activityRequest.execute(url,params,ActivityResponse.class);
    }
    /**
     * 参加/支持活动
     */
    @JavascriptInterface
    public int participateActivity(String phone,String activity_id){
        try {
            AppLogger.log("participateActivity appID:"+phone+" activityID:"+activity_id);
            ActivityUtil.init(activity);
            // A logged-out user is sent to login, and the method still returns 1.
            if(!UserSession.isLoggedIn(activity)){
                toLogin();
            }else {
                //已参加检测
                String loginNumber=UserSession.getPhoneNumber(activity);
                // Participation is tracked per activity id and login number; a record with status
                // "0" and the current time is added only when none exists yet.
                boolean joined=ParticipationCache.getInstance().hasParticipated(activity_id,loginNumber);
                if(!joined){
                    final String mobile=UserSession.getPhoneNumber(activity);
                    ParticipationRecord participationRecord=new ParticipationRecord();
                    participationRecord.setActivity_id(activity_id);
                    participationRecord.setApp_id(phone);
                    participationRecord.setPhone_num(mobile);
                    participationRecord.setStatus("0");
                    participationRecord.setStartDate(new Date());
                    ParticipationCache.getInstance().addRecord(participationRecord);
                    if(activity instanceof  WebViewActivity){
                        ActivityProduct activityProduct=((WebViewActivity)activity).getActivityProduct();
                        // The host's product is tagged with this activity id and added to
                        // FlowActivityCache once; ids already cached are skipped.
                        if(activityProduct!=null){
                            activityProduct.setActivity_id(activity_id);
                        }
                        //自动缓存
                        if(activityProduct!=null&&!FlowActivityCache.getInstance().containsActivity(activity_id)){
                            FlowActivityCache.getInstance().addActivity(activityProduct);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
        return 1;
    }

    /**
     * 通过appID确定手机上是否安装客户端
     */
    @JavascriptInterface
    public int hasAppWithID(String appID){
        try {
            // Looks up the package through the application instance rather than the activity.
            return PackageUtil.isAppInstalled(FLApplication.getInstance(),appID)?1:-1;
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * 榜单页面
     */
    @JavascriptInterface
    public void toRanklist(){
        try {
            Navigator.openRanklist(activity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 记录页面
     */
    @JavascriptInterface
    public void toRecords(){
        try {
            Navigator.openRecords(activity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 返回给native rank描述
     */
    @JavascriptInterface
    public String returnRankDesc(String desc){
        try {
            // Stores the description on a WebViewActivity host and echoes it back; other hosts
            // just get it echoed, and an exception returns an empty string.
            if(activity instanceof  WebViewActivity){
                ((WebViewActivity)activity).setRankDesc(desc);
            }
            return desc;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
