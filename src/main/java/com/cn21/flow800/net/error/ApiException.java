/*
 * Carries a failed API reply as an unchecked exception with an error code, a message and a type
 * string. The constructor derives these from the ApiResponse2 it gets. No response, or one that is
 * not a server error, yields the network-unavailable message and type OPERATOR_NETWORK_ERROR. A
 * server error copies its code and message and picks a more specific type. parseError is the
 * static check that ResponseConverter runs first to fill the response and decide whether to throw.
 */
package com.cn21.flow800.net.error;

import android.text.TextUtils;

import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiException extends RuntimeException {
    private ApiResponse2 response;
    private String errorCode;//后台返回值 errorCode
    private String errorMessage;
    private String errorType;

    public ApiException(ApiResponse2 response) {
        this.response = response;

        initErrorInfo();//初始化errorCode和errorMessage
    }

    /**
     * The passed exception is only logged; it is not attached as this exception's cause, so
     * getCause stays null.
     */
    public ApiException(ApiResponse2 response, Exception exception) {
        this(response);

        Logger.logException(exception);
    }


    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMsg) {
        this.errorMessage = errorMsg;
    }

    public ApiResponse2 getResponse() {
        return response;
    }

    public void setErrorType(String type) {
        this.errorType = type;
    }

    public String getErrorType() {
        return this.errorType;
    }

    /**
     * 初始化errorCode和errorMessage
     */
    private void initErrorInfo() {
        if (response == null) { //响应结果不存在代表网络连接不可用
            setErrorCode("");
            setErrorMessage("网络连接不可用，请稍后再试");
            setErrorType("OPERATOR_NETWORK_ERROR");
        } else if (response.isServerError()) {//服务后台错误
            setErrorCode(response.getError_code());
            setErrorMessage(response.getError_msg());

            // The checks run in this order, so a reply that counts as both a timeout and an
            // expired login is typed REQUEST_TIMEOUT_ERROR.
            if (response.isRequestTimeout()) {
                setErrorType("REQUEST_TIMEOUT_ERROR");
            } else if (response.isLoginExpired()) {
                setErrorType("LOGIN_EXPIRED_ERROR");
            } else if (response.isNetError()) {
                setErrorType("OPERATOR_NETWORK_ERROR");
            } else {
                setErrorType("SERVER_ERROR");
            }
        } else {
            setErrorCode("");
            setErrorMessage("网络连接不可用，请稍后再试");
            setErrorType("OPERATOR_NETWORK_ERROR");
        }
    }

    /**
     * Returns true when the reply must be treated as an error, and records its code, message and
     * timestamp on response. Blank text is an error. A JSON object whose error code is 10000, or
     * that has no error code at all, is a success. Any other non-empty code is an error that keeps
     * that code.
     */
    public static boolean parseError(ApiResponse2 response, String result) {
        boolean isError = true;
        if (!DateUtils.isBlank(result)) {

            if (response == null) {
                response = new ApiResponse2();
                response.setNetErrorMessage(
                        "-1",
                        "网络连接不可用，请稍后再试");
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    String errorCode = jsonObject.optString(ApiResponse2.ERROR_CODE);
                    if (!TextUtils.isEmpty(errorCode)) {
                        if ("10000".equals(errorCode)) { //10000等于成功
                            isError = false;
                        } else {
                            response.setErrorMessage(errorCode, jsonObject.optString(ApiResponse2.ERROR_MSG));
                            response.setTimestamp(jsonObject.optLong(ApiResponse2.TIMESTAMP));
                        }
                    } else {
                        isError = false;
                    }
                } catch (JSONException e) {
                    Logger.logException(e);
                    // Text that is not a JSON object is an error with code -1 and an empty
                    // message.
                    response.setErrorMessage("-1", "");
                }

            }

        }

        return isError;
    }
}
