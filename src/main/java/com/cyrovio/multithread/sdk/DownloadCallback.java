/*
 * Abstract receiver that holds a Context and lets each subclass handle download events, given as
 * an int code plus a Bundle, and supply the notification id and worker count.
 */
package com.cyrovio.multithread.sdk;

import android.content.Context;
import android.os.Bundle;

/**
 * 下载响应器。 <br/>
 */
public abstract class DownloadCallback {

    /**
     * 持有的上下文信息
     */
    private Context context;

    public DownloadCallback(Context context) {
        this.context = context;
    }

    /**
     * 获取持有的context
     */
    public Context getContext() {
        return context;
    }

    abstract void onEvent(int event, Bundle data);

    public abstract int getNotificationId();

    /**
     * How many workers download one file.
     */
    public abstract int getThreadCount();
}
