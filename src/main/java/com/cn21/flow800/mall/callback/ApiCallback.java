/*
 * Defines the callback contract for API results: a required onSuccess plus three error hooks for
 * login expiry, server errors and network errors. Of these hooks, only the server one does
 * anything by default, and it only logs the code and message. ResultCallbackBuilder lets callers
 * supply these as separate listener objects instead of subclassing. build() wraps the builder in a
 * BuilderCallback, which reads the listeners each time an event fires.
 */
package com.cn21.flow800.mall.callback;

import com.cn21.flow800.util.Logger;

/**
 * @description ApiCallback.java: 全局通用，可定制
 */
public abstract class ApiCallback<T> {
    public abstract void onSuccess(T result, String msg);
    /**
     * Empty by default, so a login expiry does nothing unless a subclass overrides this.
     */
    public void onLogionExpiredError(String error_code, String error_msg){}
    public void onServerError(String error_code, String error_msg){
        Logger.logInfo(error_code,error_msg);
    }
    public void onNetworkError(String error_code, String error_msg){}

    public abstract static class ResultListener<T> {
        public abstract void onResult(T result, String msg);
    }

    public abstract static class ErrorListener {
        public abstract void onFailure(String error_code, String error_msg);
    }

    /**
     * The fields are package-private so BuilderCallback in the same package reads them directly,
     * and any of the error listeners may be left null.
     */
    public static class ResultCallbackBuilder<T>{
        ResultListener<T> successListener;
        ErrorListener networkErrorListener;
        ErrorListener loginExpiredListener;
        ErrorListener serverErrorListener;

        private ApiCallback built;

        public ResultCallbackBuilder(){
        }

        public ResultCallbackBuilder setSuccessListener(ResultListener<T> successListener){
            this.successListener = successListener;
            return this;
        }

        public ResultCallbackBuilder setNetworkErrorListener(ErrorListener networkErrorListener){
            this.networkErrorListener = networkErrorListener;
            return this;
        }

        public ResultCallbackBuilder setLoginExpiredListener(ErrorListener loginExpiredListener){
            this.loginExpiredListener = loginExpiredListener;
            return this;
        }

        public ResultCallbackBuilder setServerErrorListener(ErrorListener serverErrorListener){
            this.serverErrorListener = serverErrorListener;
            return this;
        }

        /**
         * The callback keeps a reference to this builder, not copies of its listeners, so setters
         * called after build() still change what the built callback invokes.
         */
        public ApiCallback build(){
            built = new BuilderCallback(this);
            return built;
        }
    }
}
