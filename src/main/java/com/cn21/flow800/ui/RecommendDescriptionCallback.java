/*
 * Receives a fetched page title and, when it is non-empty, puts it into the recommend form's
 * description field. An empty or null title, such as the one emitted after a failed fetch, leaves
 * the field as it was.
 */
package com.cn21.flow800.ui;

import android.text.TextUtils;

import rx.functions.Action1;

class RecommendDescriptionCallback implements Action1<String> {
    final RecommendActivity activity;

    RecommendDescriptionCallback(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String title) {
        setDescriptionText(title);
    }

    public void setDescriptionText(String title) {
        if (!TextUtils.isEmpty(title)) {
            activity.mRecommendEtDescription.setInputText(title);
        }
    }
}
