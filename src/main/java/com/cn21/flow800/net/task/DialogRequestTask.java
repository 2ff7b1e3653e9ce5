/*
 * Runs one API request off the UI thread through ActivityApi, can show a cancellable loading
 * dialog, and reports the outcome to a DialogRequestCallback on the UI thread. execute takes three
 * arguments: the url String, a Map<String,String> of parameters and the Class given to
 * requestObject. Call setCallback and setShowDialog before execute, since onPreExecute only shows
 * a dialog that already exists and only notifies a callback already set. handleResponse sorts the
 * ApiResponse2 into success, server error, network error or generic failure after calling
 * taskOnPostExecute.
 */
package com.cn21.flow800.net.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.net.api.ActivityApi;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.support.StringResources;
import com.cn21.flow800.ui.dialog.LoadingDialog;
import com.cn21.flow800.ui.dialog2.SessionDialogs;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.Logger;

import java.util.Map;

/**
 * 简化异步数据读取任务。
 */
public class DialogRequestTask extends AsyncTask<Object, String, ApiResponse2 > {
    private Context context;
    private String message;
    private boolean showDialog;
    private Dialog progressDialog;
    private DialogRequestCallback callback;
    private boolean redirectOnLoginExpired = true;
    private boolean forceLogin = true;
    private boolean showFeedback = false;

    /**
     * 无提示的对话框信息
     *
     */
    public DialogRequestTask(Context context) {
        this.context = context;
    }

    /**
     * Builds the dialog once, only while showDialog is true; if LoadingDialog throws, the error is
     * logged and the task runs without a dialog.
     */
    private void createDialog(){
        try {
            if(showDialog && progressDialog == null){
                progressDialog = new LoadingDialog(context, message);

                progressDialog.setOnCancelListener(new DialogCancelListener(this));
            }
        } catch (Exception e){
            Logger.logException(e);
        }
    }

    public void setCallback(DialogRequestCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs on the UI thread. The dialog is dismissed before the callback check, so it closes even
     * when no callback is set.
     */
    protected void handleResponse(ApiResponse2 result) {
        try {

            if(showDialog && progressDialog != null){
                progressDialog.dismiss();
            }

            if(callback == null){
                return;
            }

            // Called before any outcome, including null results and errors.
            callback.taskOnPostExecute();

            if (result == null) {
                // 返回数据为空
                callback.taskNetErrorMessage(context.getString(R.string.error_exception_code),
                        context.getString(R.string.error_exception_msg));
                return;
            }

            if (result.isSuccessful()) {
                // 返回正常
                callback.taskSuccesful(result.getObj());
                return;
            }

            if (result.isServerError()) {
                // A null error code throws here and ends in the catch below as a generic server
                // error; errorMsg is passed to StringResources as the default.
                String errorCode = result.getError_code().trim();
                String errorMsg = result.getError_msg();
                String errorString = StringResources.getStringOrDefault(context, errorCode, errorMsg);


                // 服务器返回错误提示
                callback.taskServErrorMessage(errorCode, errorString);

                if (result.isRequestTimeout()) {

                    // 添加与服务器的时间差
                    long timeDiff
                            = result.getTimestamp() - System.currentTimeMillis();
                    // Stores server time minus device time: timestamp 5000 against a local 3000
                    // stores 2000; a server behind the device gives a negative value.
                    UserPrefs.setTimeDifference(context, timeDiff);
                    ToastHelper.show(errorString+"，请重试");

                }

                // 登录过期
                if (result.isLoginExpired()) {
                    // Login expiry returns early, so the feedback check is skipped; the relogin
                    // dialog appears only while redirectOnLoginExpired is true.
                    callback.loginOutOfDate(errorCode, errorString);
                    if (redirectOnLoginExpired) {
                        SessionDialogs.showReloginDialog(context, forceLogin);
                    }

                    return;
                }

                // 提交用户反馈
                if (showFeedback && result.isNeedFeedback()) {
                    SessionDialogs.showErrorDialog(context, errorCode);
                }

                return;
            }

            if (result.isNetError()) {
                // 链接错误
                callback.taskNetErrorMessage(result.getNet_error_code(), result.getNet_error_msg());
                return;
            }

            // A result that is not successful, not a server error and not a network error gets the
            // generic server error.
            callback.taskServErrorMessage(context.getString(R.string.error_exception_code),
                    context.getString(R.string.error_exception_msg));

        } catch (Exception e) {
            // 未知异常，同样返回服务器异常码
            try {
                // Any exception above, callbacks included, becomes a generic server error; the
                // inner catch keeps a failing callback here from escaping.
                if(callback != null){
                    callback.taskServErrorMessage(context.getString(R.string.error_exception_code),
                            context.getString(R.string.error_exception_msg));
                }
            } catch (RuntimeException re){
                Logger.logException(re);
            }

            Logger.logException(e);
        }

        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        if(showDialog && progressDialog != null){
            progressDialog.show();
        }

        if(callback != null){
            callback.taskOnPreExecute();
        }
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(String...values) {
        updateProgress(values);
    }

    protected void updateProgress(String ...values){
        super.onProgressUpdate(values);
    }


    @Override
    protected ApiResponse2 doInBackground(Object... objects) {

        return doRequest(objects);
    }

    /**
     * Runs on the background thread. Too few arguments throw ArrayIndexOutOfBoundsException, and
     * wrong types throw ClassCastException. taskDoInBackground may replace the response, and a
     * null one is reported as a network error with the generic code.
     */
    protected synchronized ApiResponse2 doRequest(Object... objects){
        String url = (String) objects[0];
        Map<String, String> params = (Map<String, String>) objects[1];
        Class clazz = (Class) objects[2];

        ApiResponse2<String> response
                = ActivityApi.getInstance().requestObject(url, params,clazz);


        if(callback != null){
            response = callback.taskDoInBackground(response);
        }

        return response;
    }


    @Override
    protected void onPostExecute(ApiResponse2 result) {
        handleResponse(result);
    }


    /**
     * 设置是否显示等待提示框
     *
     * @param showDialog   true为显示，false为不显示
     */
    public void setShowDialog(boolean showDialog) {
        // Creates the dialog at once; setting false later keeps an existing dialog but stops it
        // being shown or dismissed.
        this.showDialog = showDialog;
        createDialog();
    }


    /**
     * 是否在登录过期时自动开启登录页面。
     *
     */
    public void setRedirectOnLoginExpired(boolean redirectOnLoginExpired) {
        this.redirectOnLoginExpired = redirectOnLoginExpired;
    }

    public void cancelRequest(){
        // With the task cancelled, AsyncTask calls onCancelled instead of onPostExecute, so no
        // outcome callback fires.
        cancel(true);
    }




    /**
     * Every hook has an empty default; taskDoInBackground runs on the background thread, the rest
     * on the UI thread.
     */
    public abstract static class DialogRequestCallback {
        /**
         * 任务开始前调用，在UI线程
         */
        public void taskOnPreExecute(){}

        /**
         * 在后台线程处理请求结果
         */
        public ApiResponse2 taskDoInBackground(ApiResponse2 result){

            return result;
        }

        /**
         * 任务正确结束后调用（服务器/网络 异常情况也会调用）
         */
        public void taskOnPostExecute(){}

        /**
         * 成功回调函数
         */
        public void taskSuccesful(Object obj){}

        /**
         * 登录过期处理
         */
        public void loginOutOfDate(String errorCode, String errorMsg) {
        }


        /**
         * 服务器错误回调函数
         */
        public void taskServErrorMessage(String errorCode, String errorMsg){}

        /**
         * 网络错误回调函数
         */
        public void taskNetErrorMessage(String errorCode, String errorMsg){}
    }
}
