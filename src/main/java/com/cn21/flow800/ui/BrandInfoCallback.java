/*
 * Handles the brand detail request for the brand screen. A successful result is stored on the
 * activity and bound, and refreshPending is set so that onEnd clears the busy state. A missing
 * brand, a server error or a network error each show a state view instead, and network errors also
 * install a retry handler.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.R;
import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.net.callback.ResultCallback;

class BrandInfoCallback extends ResultCallback {
    final BrandActivity activity;

    BrandInfoCallback(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        // A result of another type leaves any earlier brand in place, so the null check below can
        // still pass with old data.
        if (t instanceof BrandActivity2)
            activity.brand = (BrandActivity2) t;

        if (activity.brand != null) {
            activity.refreshPending = true;
            activity.bindBrandInfo();
        } else {
            activity.setEmptyVisible(true);
        }
    }

    @Override
    public void onServerError(String errorCode, String errorMessage) {
        activity.setBusy(false);
        // This error code gets the no-brand-info message with the no-data icon. Every other server
        // error shows the generic empty view.
        if ("10026".equals(errorCode)) {
            ErrorInfo eInfo = new ErrorInfo();
            eInfo.setErrorImageId(R.drawable.icon_no_data);
            eInfo.setErrorMessage(activity.getString(R.string.error_no_brand_info));
            activity.showStateWithInfo(true, eInfo);
        } else {
            activity.setEmptyVisible(true);
        }
    }

    @Override
    public void onNetWorkError(String errorCode, final String errorMessage) {
        activity.setBusy(false);
        activity.setLoadingVisible(true);
        activity.setRetryListener(new BrandRetryClickListener(this));
    }

    @Override
    public void onEnd() {
        // Busy is cleared here only once brand data has been bound; the error handlers clear it
        // before they show their state view, so that view stays on screen.
        if (activity.refreshPending)
            activity.setBusy(false);
    }
}
