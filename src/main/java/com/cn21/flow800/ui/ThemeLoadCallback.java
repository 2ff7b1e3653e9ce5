/*
 * Loads the theme overview for the theme screen. createRequest asks the data manager for theme
 * stats, and a ClassifyResult replaces the activity's theme list and refreshes its views. A
 * network error triggers a network check, and onFinish clears the busy state.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.model.ClassifyResult;
import com.cn21.flow800.net.task.RequestTask;

class ThemeLoadCallback extends RequestTask.RequestCallback {
    final ThemeActivity activity;

    ThemeLoadCallback(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        if (t instanceof ClassifyResult) {
            ClassifyResult result = (ClassifyResult) t;
            activity.themes = result.getClassify_item();
            activity.refreshViews();
        }
    }

    @Override
    public void onNetError(String errorCode, String errorMessage) {
        activity.checkNetwork();
    }

    @Override
    public void onFinish() {
        activity.setBusy(false);
    }

    @Override
    public ApiResponse2 createRequest() {
        return activity.dataManager.getThemeStatInfo();
    }
}
