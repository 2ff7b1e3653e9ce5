/*
 * Runs an Rx request and routes its outcome to a ResultCallback while managing a progress dialog
 * and session prompts. The Builder collects options, and build creates the subscriber, whose
 * constructor copies them, optionally registers with a BaseActivity and subscribes at once, so the
 * request starts inside build. Work runs on the io scheduler and results arrive on the main
 * thread, where onStart opens the dialog, onNext hands non-null results to onSuccess, and
 * onCompleted or onError closes the dialog and calls onEnd.
 */
package com.cn21.flow800.net.subscriber;

import android.app.Dialog;
import android.content.Context;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.net.error.ApiException;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.support.StringResources;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.MainTabActivity;
import com.cn21.flow800.ui.dialog.LoadingDialog;
import com.cn21.flow800.ui.dialog2.SessionDialogs;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 专门用来处理接口调用的时候的异常，只是新增了顶层的处理，比如根据状态码处理dialog的显示和关闭
 */
public class TaskSubscriber<T> extends Subscriber<T> {

    /**
     * Optional; every use is guarded by a null check, so a subscriber without a callback still
     * runs the dialog and session handling.
     */
    private ResultCallback callback;                    // 请求结果回调处理

    private Observable<T> observable;                   // 事件源
    private Context context;
    private String message;                             //进度的Message
    private int messageRes = 0;
    private boolean showDialog = false;                 //是否显示进度
    /**
     * Created in openDialog and kept after dismissal, so one subscriber shows at most one dialog.
     */
    private Dialog dialog;                              //进度
    /**
     * When true, a LOGIN_EXPIRED_ERROR shows the re-login dialog, and returnToLoginAllowed feeds
     * that dialog's flag; feedbackEnabled separately gates the error-feedback dialog.
     */
    private boolean autoLoginOnExpired = true;
    private boolean returnToLoginAllowed = true;
    private boolean feedbackEnabled = false;
    private boolean attachToLifecycle = true;

    private TaskSubscriber(Context context, Observable<T> observable, Builder builder) {
        this.context = context;
        this.observable = observable;

        // Options must be copied first: registerLifecycle reads attachToLifecycle, and subscribing
        // triggers onStart, which reads showDialog, the messages and the callback.
        applyOptions(builder);

        registerLifecycle();

        // With a null observable the subscriber is built and possibly registered, but nothing is
        // subscribed and no callback ever fires.
        if (this.observable != null) {
            subscribeTo(this.observable);
        }
    }

    @Override
    public void onStart() {
        Logger.logVerbose("FLNetTaskSub", "onStart");
        // RxJava calls onStart during subscribe, before subscribeOn moves work to io, so the
        // dialog is created on the thread that called build.
        openDialog();

        if (null != callback) {
            callback.onStart();
        }
    }

    @Override
    public void onCompleted() {
        Logger.logVerbose("FLNetTaskSub ", "onCompleted");
        closeDialog();

        if (null != callback) {
            callback.onEnd();
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.logVerbose("FLNetTaskSub ", "onError--->" + e.toString());
        // handleError closes the dialog in its finally block, so onError needs no separate
        // closeDialog call; onEnd follows every error type, even those that invoked no other
        // callback.
        handleError(e);

        if (null != callback) {
            callback.onEnd();
        }
    }

    /**
     * 为避免前面有错误的情况这里需要判空处理
     */
    @Override
    public void onNext(T result) {
        Logger.logVerbose("FLNetTaskSub ", "onNext");

        if (null != result && null != callback) {
            callback.onSuccess(result);
        }
    }

    /**
     * 根据builder初始化参数和回调
     */
    private void applyOptions(Builder builder) {
        this.message = builder.message;
        this.messageRes = builder.messageRes;
        this.showDialog = builder.showDialog;
        this.autoLoginOnExpired = builder.autoLoginOnExpired;
        this.returnToLoginAllowed = builder.returnToLoginAllowed;
        this.feedbackEnabled = builder.feedbackEnabled;
        this.attachToLifecycle = builder.attachToLifecycle;

        this.callback = builder.callback;
    }

    /**
     * 订阅observable
     */
    private void subscribeTo(Observable<T> observable) {
        // subscribeOn and unsubscribeOn put the request and its teardown on the io scheduler,
        // while observeOn delivers onNext, onError and onCompleted on the Android main thread,
        // where the dialog and callbacks work with the UI.
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TaskSubscriber.this);
    }

    /**
     * 显示进度
     */
    private void openDialog() {
        if (showDialog && dialog == null) {
            // A nonzero messageRes selects the constructor that takes the resource id together
            // with message; otherwise only message is used, and it is null when showDialog(true)
            // was the only option set.
            if (messageRes != 0)
                dialog = new LoadingDialog(context, messageRes, message);
            else
                dialog = new LoadingDialog(context, message);

            // Cancelling the dialog unsubscribes this subscriber through CancelListener.
            dialog.setOnCancelListener(new CancelListener(this));
            dialog.show();
        }
    }

    /**
     * 关闭进度
     */
    private void closeDialog() {
        if (showDialog && dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 根据错误类型分发给回调或统一处理
     */
    private void handleError(Throwable e) {
        try {
            //网络不通直接回调自己处理去
            if (!NetworkUtils.isNetworkAvailable(context)) {
                if (null != callback) {
                    callback.onNetWorkError("-1", context.getString(R.string.error_network_default_msg));
                }
                return;
            }

            if (e instanceof ApiException) {

                ApiResponse2 response = ((ApiException) e).getResponse();

                // An ApiException carrying no response is treated as a network failure.
                if (response == null) {
                    if (null != callback) {
                        callback.onNetWorkError("-1", context.getString(R.string.error_network_default_msg));
                    }
                    return;
                }

                String error_code = response.getError_code();
                //统一处理error_msg string resource
                String error_msg = StringResources.getStringOrDefault(context, response.getError_code(), response.getError_msg());

                // Error types that match no case get no callback here, though the feedback check
                // below still runs.
                switch (((ApiException) e).getErrorType()) {

                    case "REQUEST_TIMEOUT_ERROR":
                        //记录服务器与客户端的时间差
                        long difference = response.getTimestamp() - System.currentTimeMillis();
                        UserPrefs.setTimeDifference(context, difference);
                        ToastHelper.show(error_msg + "，请重试");
                        break;

                    case "LOGIN_EXPIRED_ERROR":
                        if (autoLoginOnExpired) {
                            //允许返回的情况下不是首页才能返回到首页
                            SessionDialogs.showReloginDialog(context, returnToLoginAllowed && !(context instanceof MainTabActivity));
                        }
                        break;

                    case "SERVER_ERROR":
                        if (null != callback) {
                            callback.onServerError(error_code, error_msg);
                        }
                        break;

                    case "OPERATOR_NETWORK_ERROR":
                        if (null != callback) {
                            callback.onNetWorkError("-1", context.getString(R.string.error_network_default_msg));
                        }
                        break;
                }

                // Runs after the switch for every ApiException that has a response, whatever its
                // type, when enabled and isNeedFeedback accepts the code.
                if (feedbackEnabled && ApiResponse2.isNeedFeedback(error_code)) {
                    SessionDialogs.showErrorDialog(context, response.getError_code());
                }

            } else if (e instanceof HttpException) {
                // An HTTP-level failure, such as a non-2xx status raised by Retrofit's Rx adapter,
                // is reported as a server error with code -1.
                if (null != callback) {
                    callback.onServerError("-1", context.getString(R.string.error_server_default_msg));
                }

            } else {
                if (null != callback) {
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        callback.onNetWorkError("-1", context.getString(R.string.error_network_default_msg));
                    } else {
                        callback.onServerError("-1", context.getString(R.string.error_server_default_msg));
                    }
                }
            }

        } catch (Exception exception) {
            // Exceptions thrown while handling, including those from callbacks, are logged and
            // swallowed, so onError still reaches onEnd.
            Logger.logException(exception);

        } finally {
            // Runs on every path, including the early returns above, so the dialog is closed after
            // any error.
            closeDialog();
        }
    }

    /**
     * 取消订阅
     */
    public void cancel() {
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    /**
     * 注册到Activity的生命周期上，如果是BaseActivity的话
     */
    private void registerLifecycle() {
        // Applies only when attachToLifecycle holds and the context is a BaseActivity; other
        // contexts get no lifecycle link, which leaves cancellation to the dialog or the caller.
        if (attachToLifecycle && context instanceof BaseActivity) {
            ((BaseActivity) context).addRequest(this);
        }
    }


    public static class Builder {

        private String message;                             //进度的Message
        private int messageRes = 0;
        private boolean showDialog = false;                 //是否显示进度
        private boolean autoLoginOnExpired = true;
        private boolean returnToLoginAllowed = true;
        private boolean feedbackEnabled = false;
        private boolean attachToLifecycle = true;

        private ResultCallback callback;                    // 请求结果回调

        public Builder showDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }

        public Builder showDialogWithMessage(boolean showDialog, String message) {
            this.message = message;
            this.showDialog = showDialog;
            return this;
        }

        /**
         * 使用string resources
         */
        public Builder showDialogWithMessageRes(boolean showDialog, int resId, String message) {
            this.message = message;
            this.messageRes = resId;
            this.showDialog = showDialog;
            return this;
        }

        /**
         * 登录过期时是否弹出重新登录提示
         */
        public Builder autoLoginOnExpired(boolean autoLoginOnExpired) {
            this.autoLoginOnExpired = autoLoginOnExpired;
            return this;
        }

        /**
         * 登录过期时是否允许返回首页
         */
        public Builder returnToLoginAllowed(boolean returnToLoginAllowed) {
            this.returnToLoginAllowed = returnToLoginAllowed;
            return this;
        }

        /**
         * 是否显示错误反馈的dialog
         */
        public Builder feedbackEnabled(boolean feedbackEnabled) {
            this.feedbackEnabled = feedbackEnabled;
            return this;
        }

        public Builder callback(ResultCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * 生成TaskSubscriber
         */
        public TaskSubscriber build(Context context, Observable observable) {
            // Building starts the request immediately, since the constructor subscribes; calling
            // build twice on one builder runs two requests that share the same callback.
            return new TaskSubscriber(context, observable, this);
        }

    }
}
