/*
 * Worker-thread task started by PhoneHeaderFocusListener. It reads contacts into the header's
 * suggestions field off the UI thread, then posts that list to the adapter on the main looper. Any
 * failure is only logged.
 */
package com.cn21.flow800.mall.view;

import android.os.Handler;
import android.os.Looper;

import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PhoneUtils;

/**
 * Loads device contacts into the header's suggestion list on a worker thread and hands them to the
 * adapter on the main thread.
 */
class PhoneHeaderContactLoader implements Runnable {

    final PhoneHeaderFocusListener parent;

    PhoneHeaderContactLoader(PhoneHeaderFocusListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            long beginTime = System.currentTimeMillis();
            // The shared suggestions field is replaced here on the worker thread. The focus
            // listener and the text watcher both read it on the main thread.
            parent.view.suggestions = PhoneUtils.getContacts(parent.view.context);
            if (parent.view.suggestions.isEmpty()) {
            }
            long endTime = System.currentTimeMillis();
            // The Handler is bound to the main looper so the adapter is updated on the UI thread.
            // The posted runnable reads suggestions again when it runs.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    parent.view.adapter.setContacts(parent.view.suggestions);
                }
            });
            // The logged time covers only the getContacts call, since endTime is taken before
            // posting.
            Logger.logDebug("TAG", "通讯录长度：" + parent.view.suggestions.size() + "获取时间：" + (endTime - beginTime) + "ms");
        } catch (Exception e) {
            Logger.logDebug("TAG", "读取通讯录有异常"+e.getMessage());

        }
    }
}
