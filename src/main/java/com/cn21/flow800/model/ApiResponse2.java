/*
 * Wraps the outcome of one server call: a payload of type T, server error fields, separate network
 * error fields and a timestamp. Callers classify the result with the is... predicates, which
 * compare those fields against the code constants. A static list of codes, read from app resources
 * when the class loads and shared by every instance, decides which server errors call for
 * feedback.
 */
package com.cn21.flow800.model;

import android.content.Context;
import android.text.TextUtils;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;

import java.util.ArrayList;

public class ApiResponse2<T> {

    /**
     * Success code; isSuccessful accepts it in either response_code or error_code.
     */
    public static final String RESPONSE_CODE_OK                                 = "10000";
    public static final String ERROR_CODE_TOKEN_OUT_OF_DATE                 = "10002";
    public static final String ERROR_CODE_NOT_TELECOM                       = "10009";
    public static final String ERROR_CODE_REQUEST_TIMEOUT                   = "10014";
    public static final String ERROR_CODE_TOKEN_INVALID                     = "10001";
    public static final String ERROR_CODE_ACTIVITY_RECHARGED                = "10019";


    /**
     * These hold the names of the error code, message and timestamp fields, matching this class's
     * own field names.
     */
    public static String ERROR_CODE = "error_code";
    public static String ERROR_MSG = "error_msg";
    public static String TIMESTAMP = "timestamp";

    private String error_code;
    private String error_msg;
    /**
     * Kept apart from error_code and error_msg so that isNetError and isServerError test different
     * fields.
     */
    private String net_error_code;
    private String net_error_msg;
    private String response_code;
    private long timestamp;
    private T obj;

    /**
     * Filled once in the static block; if the application instance or the resource array is
     * missing, the list stays empty and isNeedFeedback returns false for every code.
     */
    private static ArrayList<String> needFeedback = new ArrayList<String>();

    static {
        Context context = FLApplication.getInstance();
        if (context != null) {
            String[] result = context.getResources().getStringArray(R.array.error_code_needfeedback);
            if (result != null && result.length > 0) {
                // Clearing first leaves the list holding only the resource entries.
                needFeedback.clear();
                for (String item : result) {
                    needFeedback.add(item);
                }
            }
        }
    }


    public void setNetErrorMessage(String errorCode, String errorMsg) {
        this.net_error_code = errorCode;
        this.net_error_msg =errorMsg;
    }

    public void setErrorMessage(String errorCode, String errorMsg) {
        this.error_code = errorCode;
        this.error_msg =errorMsg;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getNet_error_code() {
        return net_error_code;
    }

    public void setNet_error_code(String net_error_code) {
        this.net_error_code = net_error_code;
    }

    public String getNet_error_msg() {
        return net_error_msg;
    }

    public void setNet_error_msg(String net_error_msg) {
        this.net_error_msg = net_error_msg;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getResponse_code() {
        return response_code;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    /**
     * A "10000" in error_code also counts as success, and in that case isServerError is true as
     * well, so test isSuccessful before isServerError.
     */
    public boolean isSuccessful() {
        return RESPONSE_CODE_OK.equals(response_code) || RESPONSE_CODE_OK.equals(error_code);
    }

    /**
     * True for any non-empty error_code, including the success and timeout codes;
     * TextUtils.isEmpty treats null and "" alike.
     */
    public boolean isServerError() {
        return !TextUtils.isEmpty(error_code);
    }

    public boolean isNetError() {
        return !TextUtils.isEmpty(net_error_code);
    }

    public boolean isRequestTimeout() {
        return ERROR_CODE_REQUEST_TIMEOUT.equals(error_code);
    }

    /**
     * Both "10002" (token out of date) and "10001" (token invalid) count as an expired login.
     */
    public boolean isLoginExpired() {
        return ERROR_CODE_TOKEN_OUT_OF_DATE.equals(error_code) || ERROR_CODE_TOKEN_INVALID.equals(error_code);
    }

    public boolean isNeedFeedback() {
        return needFeedback.contains(error_code);
    }

    /**
     * Static form for callers holding only a code string; it checks the same shared list as the
     * instance method.
     */
    public static boolean isNeedFeedback(String errorCode) {
        return needFeedback.contains(errorCode);
    }

}
