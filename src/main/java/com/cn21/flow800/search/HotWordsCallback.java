/*
 * Handles the hot-word request started by SearchActivity.loadHotWords. A HotItemResponse with a
 * non-null item list goes to showHotWords. Server and network errors run the base handling and
 * then hide the hot-word panel.
 */
package com.cn21.flow800.search;

import android.view.View;

import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.search.result.HotItemResponse;
import com.cn21.flow800.search.result.HotItem;

import java.util.List;

class HotWordsCallback extends ResultCallback {
    final SearchActivity activity;

    HotWordsCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        // Any other payload type, or a null item list, leaves the panel unchanged.
        if (object instanceof HotItemResponse) {
            HotItemResponse response = (HotItemResponse) object;
            List<HotItem> item = response.getItem();
            if (item != null) {
                activity.showHotWords(item);
            }
        }
    }

    @Override
    public void onServerError(String errorId, String errorMsg) {
        super.onServerError(errorId, errorMsg);
        activity.mSearchHotRl.setVisibility(View.GONE);
    }

    @Override
    public void onNetWorkError(String errorId, String errorMsg) {
        super.onNetWorkError(errorId, errorMsg);
        activity.mSearchHotRl.setVisibility(View.GONE);
    }
}
