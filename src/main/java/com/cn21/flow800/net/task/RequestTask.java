/*
 * Runs a request supplied by a RequestCallback on a background thread and reports the ApiResponse2
 * to that callback on the UI thread. The response is sorted into success, server error, login
 * expiry, network error or generic failure. The request comes only from createRequest, so
 * setCallback must come before execute; without a callback the result is null and handleResponse
 * stops early. The static executor gives callers a shared pool outside AsyncTask's default one.
 */
package com.cn21.flow800.net.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.support.StringResources;
import com.cn21.flow800.ui.dialog2.SessionDialogs;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.Logger;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestTask extends AsyncTask<String, String, ApiResponse2 > {
    private Context context;
    private boolean showDialog;
    private Dialog progressDialog;
    private RequestCallback callback;
    private boolean redirectOnLoginExpired = true;
    private boolean forceLogin = true;
    private boolean showFeedback = false;
    /**
     * Shared by all tasks. With an unbounded LinkedBlockingQueue the pool never grows past its 15
     * core threads, and further tasks wait in the queue.
     */
    public static Executor executor = new ThreadPoolExecutor(15, 200,
            10, TimeUnit.SECONDS,
            new LinkedBlockingQueue());

    public RequestTask(Context context) {
        this.context = context;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * Same order as DialogRequestTask: dismiss the dialog, then onFinish, then one branch per
     * result category.
     */
    protected void handleResponse(ApiResponse2 result) {
        try {

            if(showDialog && progressDialog != null){
                progressDialog.dismiss();
            }

            if(callback == null){
                return;
            }

            callback.onFinish();

            if (result == null) {
                // 返回数据为空
                callback.onNetError(context.getString(R.string.error_exception_code),
                        context.getString(R.string.error_exception_msg));
                return;
            }

            if (result.isSuccessful()) {
                // 返回正常
                callback.onSuccess(result.getObj());
                return;
            }

            if (result.isServerError()) {
                // A null error code throws here and is reported through the catch as a generic
                // server error.
                String errorCode = result.getError_code().trim();
                String errorMsg = result.getError_msg();
                String errorString = StringResources.getStringOrDefault(context, errorCode, errorMsg);


                // 服务器返回错误提示
                callback.onServerError(errorCode, errorString);

                if (result.isRequestTimeout()) {

                    // 添加与服务器的时间差
                    long timeDiff
                            = result.getTimestamp() - System.currentTimeMillis();
                    // Positive when the server clock is ahead: timestamp 5000 against local 3000
                    // stores 2000.
                    UserPrefs.setTimeDifference(context, timeDiff);
                    ToastHelper.show(errorString+"，请重试");

                }

                // 登录过期
                if (result.isLoginExpired()) {
                    // Returning here skips the feedback check; relogin only appears while
                    // redirectOnLoginExpired is true.
                    callback.onLoginExpired(errorCode, errorString);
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
                callback.onNetError(result.getNet_error_code(), result.getNet_error_msg());
                return;
            }

            // Covers results that match none of the categories above.
            callback.onServerError(context.getString(R.string.error_exception_code),
                    context.getString(R.string.error_exception_msg));

        } catch (Exception e) {
            // 未知异常，同样返回服务器异常码
            try {
                // Any exception above becomes a generic server error, guarded so a failing
                // callback is only logged.
                if(callback != null){
                    callback.onServerError(context.getString(R.string.error_exception_code),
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
            callback.onStart();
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
    protected ApiResponse2 doInBackground(String... strings) {

        return doRequest(strings);
    }

    /**
     * Runs on the background thread. The string arguments are not read; a null from createRequest
     * is reported later as a network error with the generic code.
     */
    protected synchronized ApiResponse2 doRequest(String... strings){
        ApiResponse2<String> response = null;

        if(callback != null){
            response = callback.createRequest();
        }
        return response;
    }


    @Override
    protected void onPostExecute(ApiResponse2 result) {
        handleResponse(result);
    }

    /**
     * createRequest is the only abstract hook and runs off the UI thread; the other hooks are
     * no-ops called on the UI thread.
     */
    public abstract static class RequestCallback{
        /**
         * 任务开始前调用，在UI线程
         */
        public void onStart(){}

        /**
         * 请求数据
         */
        public abstract ApiResponse2 createRequest();

        /**
         * 任务正确结束后调用（服务器/网络 异常情况也会调用）
         */
        public void onFinish(){}

        /**
         * 成功回调函数
         */
        public void onSuccess(Object obj){}

        /**
         * 登录过期回调函数
         */
        public void onLoginExpired(String errorCode, String errorMsg){}


        /**
         * 服务器错误回调函数
         */
        public void onServerError(String errorCode, String errorMsg){}

        /**
         * 网络错误回调函数
         */
        public void onNetError(String errorCode, String errorMsg){}
    }
}
