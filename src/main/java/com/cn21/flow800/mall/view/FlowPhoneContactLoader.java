/*
 * Worker-thread task started by FlowPhoneFocusListener. It reads the contacts into the view's
 * historyItems field off the UI thread, then posts the same list to the autocomplete adapter on
 * the main looper. Any failure is only logged.
 */
package com.cn21.flow800.mall.view;

import android.os.Handler;
import android.os.Looper;

import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PhoneUtils;

/**
 * Loads device contacts into FlowPhoneView's history list on a worker thread and hands them to the
 * autocomplete adapter on the main thread.
 */
class FlowPhoneContactLoader implements Runnable {

    final FlowPhoneFocusListener parent;

    FlowPhoneContactLoader(FlowPhoneFocusListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            long beginTime = System.currentTimeMillis();
            // This replaces the shared historyItems field from the worker thread, and the focus
            // listener reads that field to decide whether to start another load.
            parent.view.historyItems = PhoneUtils.getContacts(parent.view.context);
            if (parent.view.historyItems.isEmpty()) {
            }
            long endTime = System.currentTimeMillis();
            // A Handler on the main looper is used because the adapter belongs to the UI. The
            // posted runnable reads historyItems again when it runs, not at the moment it is
            // posted.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    parent.view.autoCompleteAdapter.setContacts(parent.view.historyItems);
                }
            });
            // The logged time covers only the getContacts call, since endTime is taken before the
            // post.
            Logger.logDebug("TAG", "通讯录长度：" + parent.view.historyItems.size() + "获取时间：" + (endTime - beginTime) + "ms");
        } catch (Exception e) {
            Logger.logDebug("TAG", "读取通讯录有异常"+e.getMessage());

        }
    }
}
