/*
 * Receives the activity detail load result and drives the detail screen's state: content on
 * success, a no-data or empty view on server errors, and a retry hook on network errors.
 */
package com.cn21.flow800.detail;

import com.cn21.flow800.R;
import com.cn21.flow800.detail.activity.ActivityDetail;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.net.callback.ResultCallback;

class DetailDataCallback extends ResultCallback {

    final DetailActivity activity;

    DetailDataCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // Any result that is not an ActivityDetail, including null, shows the empty view instead
        // of rendering.
        if (result instanceof ActivityDetail) {
            activity.detailInfo = (ActivityDetail) result;
            activity.renderContent();
            activity.setBusy(false);
        } else {
            activity.setEmptyVisible(true);
        }
    }

    @Override
    public void onServerError(String errNo, String errMsg) {
        // Only error number "10013" gets the dedicated no-data image and message; putting the
        // constant first also tolerates a null errNo.
        if (("10013").equals(errNo)) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErrorImageId(R.drawable.icon_no_data);
            errorInfo.setErrorMessage(activity.getString(R.string.activities_detail_nodata));
            activity.showStateWithInfo(true, errorInfo);
        } else {
            activity.setEmptyVisible(true);
        }
    }

    @Override
    public void onNetWorkError(String errNo, String errMsg) {
        activity.setLoadingVisible(true);
        // The retry listener calls loadData again through this callback's activity reference.
        activity.setRetryListener(new DetailRetryClickListener(DetailDataCallback.this));
    }
}
