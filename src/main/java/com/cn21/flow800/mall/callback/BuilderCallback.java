/*
 * Adapts ResultCallbackBuilder listeners to ApiCallback by holding the builder and looking up the
 * matching listener at each event. Each error event first runs the base behaviour, so server
 * errors are still logged, and then calls the listener only when one was set.
 */
package com.cn21.flow800.mall.callback;

/**
 * Callback that forwards each result to the listeners set on the builder.
 */
class BuilderCallback extends ApiCallback{

    final ResultCallbackBuilder builder;

    BuilderCallback(ResultCallbackBuilder builder) {
        this.builder = builder;
    }

    /**
     * The success listener is called without a null check, so setSuccessListener must have been
     * called on the builder before any result arrives.
     */
    @Override
    public void onSuccess(Object result, String msg) {
        //noinspection unchecked
        builder.successListener.onResult(result,msg);
    }

    @Override
    public void onServerError(String error_code, String error_msg) {
        // Calling super keeps the base logging of the code and message before the optional
        // listener runs.
        super.onServerError(error_code,error_msg);
        if(builder.serverErrorListener != null){
            builder.serverErrorListener.onFailure(error_code,error_msg);
        }
    }

    @Override
    public void onLogionExpiredError(String error_code, String error_msg) {
        super.onLogionExpiredError(error_code,error_msg);
        if(builder.loginExpiredListener != null){
            builder.loginExpiredListener.onFailure(error_code,error_msg);
        }
    }

    @Override
    public void onNetworkError(String error_code, String error_msg) {
        super.onNetworkError(error_code,error_msg);
        if(builder.networkErrorListener != null){
            builder.networkErrorListener.onFailure(error_code,error_msg);
        }
    }

}
