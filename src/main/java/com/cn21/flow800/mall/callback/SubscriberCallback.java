/*
 * Base RxJava subscriber that logs its lifecycle and turns any error into one of three abstract UI
 * hooks: network error, server error or login expired. handleError checks connectivity first, then
 * unpacks an ApiException's response by its error type, and treats any other failure as a server
 * error unless the network has dropped. Subclasses supply onNext and the three show methods.
 * Messages come from string resources keyed by the error code, falling back to the server's own
 * message.
 */
package com.cn21.flow800.mall.callback;

import android.content.Context;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.net.error.ApiException;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.support.StringResources;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class SubscriberCallback<T> extends Subscriber<T> {

    Context context = FLApplication.getInstance().getApplicationContext();

    @Override
    public void onStart() {
        Logger.logVerbose("FLNetTaskSub","onStart");
    }

    @Override
    public void onCompleted() {
        Logger.logVerbose("FLNetTaskSub ","onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        Logger.logVerbose("FLNetTaskSub ","onError--->"+e.toString());
        //异常后的统一处理
        handleError(e);
    }

    /**
     * Any exception thrown while classifying the error, or by a show method, is caught and logged,
     * so it never escapes onError.
     */
    private void handleError(Throwable e){
        try{
            // Connectivity is checked before the exception type, so an offline device always gets
            // the default network message, even for an ApiException carrying a server code.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                showNetworkError("-1", context.getString(R.string.error_network_default_msg));
            } else if (e instanceof ApiException) {
                ApiResponse2 apiResponse = ((ApiException) e).getResponse();
                // An ApiException without a response falls back to the default network message.
                if(apiResponse == null) {
                    showNetworkError("-1",context.getString(R.string.error_network_default_msg));
                    return;
                }
                String errorCode = apiResponse.getError_code();
                // The string resource is looked up by error code, and if none matches, the
                // server's error_msg is used instead.
                String errorMSg = StringResources.getStringOrDefault(context, apiResponse.getError_code(), apiResponse.getError_msg());

                switch (((ApiException) e).getErrorType()) {
                    case "REQUEST_TIMEOUT_ERROR":
                        // remember the offset between the server clock and the local clock
                        long timestamp = apiResponse.getTimestamp();
                        // E.g. a server timestamp of 1000500 and a local clock of 1000000 store
                        // 500, which is positive when the server's value is ahead.
                        long time_difference = timestamp - System.currentTimeMillis();
                        UserPrefs.setTimeDifference(context,time_difference);
                        // Only a toast is shown for a timeout, and none of the show hooks is
                        // called.
                        ToastHelper.show(errorMSg+"，请重试");
                        break;
                    case "LOGIN_EXPIRED_ERROR":
                        showLoginExpired(errorCode,errorMSg);
                        break;
                    case "OPERATOR_NETWORK_ERROR":
                        showNetworkError("-1", context.getString(R.string.error_network_default_msg));
                        break;
                    case "SERVER_ERROR":
                        showServerError(errorCode,errorMSg);
                        break;
                    // Unrecognised error types reach no UI hook at all.
                    default:
                        break;
                }
            }else {
                // For non-API errors, an HTTP error status is reported as a server error, a lost
                // network as a network error, and anything else falls back to the server error
                // message.
                if(e instanceof HttpException) {
                    //服务器不响应，典型的是500服务器错误
                    showServerError("-1", context.getString(R.string.error_server_default_msg));
                }else if (!NetworkUtils.isNetworkAvailable(context)){
                    showNetworkError("-1",context.getString(R.string.error_network_default_msg));
                }else{
                    //其他错误
                    showServerError("-1", context.getString(R.string.error_server_default_msg));
                }

            }
        }catch (Exception en){
            Logger.logException(en);
        }finally {
        }
    }

    public abstract void showNetworkError(String error_code, String error_msg);

    public abstract void showServerError(String error_code, String error_msg);

    public abstract void showLoginExpired(String error_code, String error_msg);
}
