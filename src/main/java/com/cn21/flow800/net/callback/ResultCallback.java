/*
 * Base for request callbacks: every hook is an empty default, so subclasses override only what
 * they need. isSuccessful returns true only when error_code equals "10000", ignoring case, and
 * false for null.
 */
package com.cn21.flow800.net.callback;

/**
 * api调用回调
 */
public abstract class ResultCallback<T> {
    /**
     * 开始
     */
    public void onStart() {
    }

    /**
     * 网络成功
     *
     * @param result 请求的结果
     */
    public void onSuccess(T result) {
    }

    /**
     * 服务请求结果返回errorCode失败回调接口
     */
    public void onServerError(String error_code, String error_msg) {

    }

    /**
     * 请求网络失败
     */
    public void onNetWorkError(String error_code, String error_msg) {
    }

    /**
     * 结束
     */
    public void onEnd() {
    }

    /**
     * 判断是成功还是失败
     */
    protected boolean isSuccessful(String error_code) {
        return "10000".equalsIgnoreCase(error_code);
    }
}
