package com.cn21.flow800.detail;

import com.cn21.flow800.detail.activity.ActivityDetail;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.util.DateUtils;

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
            // The web views are built only when the collected flag is present; a blank flag stores
            // the data but leaves the screen unbuilt.
            if (!DateUtils.isBlank(activity.detailInfo.getIs_collected())) {
                activity.initWebViews();
            }
        }
    }
}
