package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ SDK: the error of a failed request.
 */
public class UiError {

    public int errorCode;
    public String errorMessage;
}
