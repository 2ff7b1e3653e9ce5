/*
 * Receives the result of a brand search request and merges it into SearchBrandFragment's brands
 * list, adapter and paging counters. A first page replaces the list and later pages append. The
 * server's next offset and total count update the footer state. Error callbacks show a full-screen
 * error only when no brands have been loaded.
 */
package com.cn21.flow800.search.fragment;

import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.model.BrandPage;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.search.result.SearchResultPage;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.ui.dialog2.XListViewHelper;

import java.util.List;

class BrandPageCallback extends ResultCallback {
    final SearchBrandFragment fragment;

    BrandPageCallback(SearchBrandFragment f) {
        fragment = f;
    }

    @Override
    public void onSuccess(Object object) {
        BrandPage brandPageData = transformData(object);
        // The offset is still the one the request was sent with. Zero means a refreshed or first
        // load, so existing brands are discarded.
        if (fragment.offset == 0) {
            fragment.brands.clear();
        }

        if (brandPageData != null) {
            try {
                List<BrandActivity2> brandActList = brandPageData.getItem();
                // A null item list throws here and is caught. The offset and the footer are then
                // not updated.
                if (!brandActList.isEmpty()) {
                    fragment.brands.addAll(brandActList);
                    fragment.brandAdapter.notifyDataSetChanged();
                }
                // The next load-more request starts from the server's next_offset.
                fragment.offset = brandPageData.getNext_offset();
                fragment.totalCount = brandPageData.getTotal_count();
                // Reports success with the new offset, pageSize and totalCount so the helper can
                // decide the list's refresh and load-more state.
                XListViewHelper.updateRefreshState(fragment.mXListView, true, fragment.handler, fragment.offset, fragment.pageSize, fragment.totalCount);
                fragment.showState(0);
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else {
            // A missing or unconvertible page counts as a failure for the footer, but the list
            // view is still shown.
            XListViewHelper.updateRefreshState(fragment.mXListView, false, fragment.handler, fragment.offset, fragment.pageSize, fragment.totalCount);
            fragment.showState(0);
        }

        // 空数据界面
        if (fragment.brands.isEmpty()) {
            // Runs after showState(0), so an empty brand list ends on the no-result screen.
            fragment.showState(2);
        }
    }

    /**
     * Only a SearchResultPage is converted. Any other object yields null.
     */
    private BrandPage transformData(Object object) {
        BrandPage brandPageData = null;
        if (object instanceof SearchResultPage) {
            brandPageData = ((SearchResultPage) object).transformToBrandPage();
        }
        return brandPageData;
    }

    @Override
    public void onServerError(String statusCode, String message) {
        // Existing brands stay visible after a server error, and state 7 is used only for an empty
        // list.
        XListViewHelper.updateRefreshState(fragment.mXListView, false, fragment.handler, fragment.offset, fragment.pageSize, fragment.totalCount);
        if (fragment.brands.isEmpty()) {
            fragment.showState(7);
        }
    }

    @Override
    public void onNetWorkError(String statusCode, String message) {
        // State 4 is shown only when nothing is loaded yet. Otherwise only the footer reflects the
        // failure.
        XListViewHelper.updateRefreshState(fragment.mXListView, false, fragment.handler, fragment.offset, fragment.pageSize, fragment.totalCount);
        if (fragment.brands.isEmpty()) {
            fragment.showState(4);
        }
    }
}
