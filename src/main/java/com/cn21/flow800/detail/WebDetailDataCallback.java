package com.cn21.flow800.detail;

import com.cn21.flow800.detail.activity.ActivityDetail;
import com.cn21.flow800.net.callback.ResultCallback;

/**
 * Stores the loaded detail data and builds the web views from it.
 */
class WebDetailDataCallback extends ResultCallback {

    final WebDetailActivity activity;

    WebDetailDataCallback(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof ActivityDetail) {
            activity.detailInfo = (ActivityDetail) result;
            // A blank collected flag still builds the views; initWebViews keeps the default look.
            activity.initWebViews();
        }
    }
}
