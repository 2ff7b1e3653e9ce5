package com.cn21.flow800.model;

/**
 * The push server's answer to subscribing the app's public account: errorCode 0 and the openId.
 */
public class LoginResponse {

    private int errorCode = -1;
    private String openId;

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public String getOpenId() {
        return openId;
    }
}
