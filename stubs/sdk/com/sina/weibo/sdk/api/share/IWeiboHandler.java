package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Sina Weibo share SDK: the callbacks of a share.
 */
public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse response);
    }
}
