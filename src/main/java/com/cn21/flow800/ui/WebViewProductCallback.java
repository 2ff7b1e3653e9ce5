/*
 * Fills an activity item from a fetched activity detail and then rebuilds the web screen's title
 * bar actions. The parent's success handling runs first. Only an ActivityDetail result copies the
 * product name, title, logo and link into the item, which is the same object passed to the
 * constructor. The error callbacks add nothing to the parent's handling.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.detail.activity.ActivityDetail;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.net.task.DialogRequestTask;

class WebViewProductCallback extends DialogRequestTask.DialogRequestCallback {
    final WebViewActivity activity;
    final ActivityInfo item;

    WebViewProductCallback(WebViewActivity activity, ActivityInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void taskSuccesful(Object t) {
        super.taskSuccesful(t);

        if (t instanceof ActivityDetail) {
            ActivityDetail detail = (ActivityDetail) t;
            item.setProduct_name(detail.getProduct_name());
            item.setActivity_title(detail.getActivity_title());
            item.setLogo_url(detail.getLogo_url());
            item.setHref(detail.getHref());
            // The actions are set up only after the item holds the fetched fields, so they see the
            // new title and link.
            activity.setupTitleBarActions();
        }
    }

    @Override
    public void taskNetErrorMessage(String errorCode, String errorMessage) {
        super.taskNetErrorMessage(errorCode, errorMessage);
    }

    @Override
    public void taskServErrorMessage(String errorCode, String errorMessage) {
        super.taskServErrorMessage(errorCode, errorMessage);
    }
}
