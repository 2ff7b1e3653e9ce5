package com.cn21.flow800.model;

/**
 * The push SDK's answer to subscribing the app's public account: on success the openId, with
 * errorCode 0 (bound on subscribing) or the SDK's binding state 79700002 (not bound) / 79700003
 * (bound).
 */
public class LoginResponse {

    /**
     * Starts at -1, so an object that is never given an errorCode is not a success.
     */
    private int errorCode = -1;
    private String openId;

    public boolean isSuccess() {
        return errorCode == 0 || errorCode == 79700002 || errorCode == 79700003;
    }

    public String getOpenId() {
        return openId;
    }
}
