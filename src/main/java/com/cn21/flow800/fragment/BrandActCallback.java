/*
 * Handles the result of one brand-activity page request for BrandActFragment. onSuccess merges the
 * page into the fragment's item list and moves its paging fields forward. The two error hooks only
 * record flags. onEnd reads those flags, so it relies on being called after the other hooks for
 * the same request. It refreshes the adapter and the list footer, then picks a retry view, an
 * empty view or a no-data message when no rows remain.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.flow800.util.RedDotHelper;
import com.cn21.flow800.ui.dialog2.XListViewHelper;

import java.util.List;

class BrandActCallback extends ResultCallback {

    /**
     * The fragment whose list, paging fields and views this callback changes; the retry listener
     * also reaches the fragment through this field.
     */
    final BrandActFragment fragment;

    /**
     * Becomes true only after a non-null item list is merged, so a response of another type, or
     * one with no item list, is reported to the refresh helper as a failure.
     */
    boolean success = false;
    /* package */boolean networkError = false;
    /* package */boolean serverError = false;

    BrandActCallback(BrandActFragment frag) {
        fragment = frag;
    }

    @Override
    public void onSuccess(Object object) {

        try {
            if (object instanceof ActivityListResponse) {
                ActivityListResponse tempObject = (ActivityListResponse) object;
                List<ActivityInfo> items = tempObject.getItem();
                if (items != null) {
                    // A page index of 0 marks a first load or a retry, so old rows are dropped
                    // before the page is added; later pages are appended to the rows already
                    // shown.
                    if (fragment.pageIndex == 0) {
                        fragment.items.clear();
                    }

                    // Runs before addAll, so only the newly received page is handed to the red-dot
                    // helper.
                    RedDotHelper.markNewActivities(items);

                    fragment.items.addAll(items);

                    // The server's next offset becomes the index for the next request, and the
                    // total count is stored in pageOffset; onEnd passes both to the refresh
                    // helper.
                    fragment.pageIndex = tempObject.getNext_offset();
                    fragment.pageOffset = tempObject.getTotal_count();
                    success = true;
                }
            }
        } catch (Exception e) {
            // Any exception while merging leaves success false, so onEnd reports a failed refresh.
            Logger.logException(e);
        }
    }

    @Override
    public void onServerError(String errorCode, String errorMsg) {
        success = false;
        serverError = true;
    }

    @Override
    public void onNetWorkError(String errorCode, String errorMsg) {
        success = false;
        networkError = true;
    }

    @Override
    public void onEnd() {

        // Notifies the adapter first, so rows merged in onSuccess are drawn before visibility is
        // decided below.
        fragment.adapter.notifyDataSetChanged();

        XListViewHelper.updateRefreshState(fragment.listView, success,
                fragment.handler, fragment.pageIndex, fragment.pageSize,
                fragment.pageOffset);
        fragment.setBusy(false);
        // With no rows, the list is hidden and a network problem takes priority over a server
        // error. A network problem is either the live network check failing or a network error
        // recorded for this request. With neither, the no-brand-activity icon and message are
        // shown.
        if (fragment.items.isEmpty()) {
            fragment.listView.setVisibility(View.INVISIBLE);

            /**
             * 如果无可用网络或不能连接，那么就显示出错状态
             */
            if (!NetworkUtils.isNetworkAvailable(fragment.context) || networkError) {
                fragment.setLoadingVisible(true);
                // A new retry listener is attached each time this branch runs; clicking it resets
                // paging to 0 and reloads.
                fragment.setRetryListener(new BrandActRetryListener(this));
            }
            /**
             * 否则的话，显示没有数据的状态
             */
            else if (serverError) {
                fragment.setEmptyVisible(true);
            } else {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setErrorImageId(R.drawable.icon_no_data);
                errorInfo.setErrorMessage(fragment
                        .getString(R.string.error_no_brand_activity));
                fragment.showEmptyState(true, errorInfo);
            }
        } else {
            fragment.listView.setVisibility(View.VISIBLE);
        }

    }

}
