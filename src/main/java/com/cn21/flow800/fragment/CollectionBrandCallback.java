/*
 * Handles one page of favorite brands for CollectionBrandFragment. It merges the page, updates
 * paging and the refresh footer, and sets a view state through showState. Server and network
 * errors mark the refresh as failed and change the state only when no brands are shown.
 */
package com.cn21.flow800.fragment;

import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.model.BrandPage;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.util.Logger;

import java.util.List;

class CollectionBrandCallback extends ResultCallback {

    final CollectionBrandFragment fragment;

    CollectionBrandCallback(CollectionBrandFragment frag) {
        this.fragment = frag;
    }

    /*
     * 获取商店列表后的操作方法
     */
    @Override
    public void onSuccess(Object object) {
        BrandPage result = null;

        if (object instanceof BrandPage) {
            result = (BrandPage) object;
        }

        // Page index 0 clears the list before the type check, so a first load that returns
        // something other than a BrandPage leaves it empty and ends in state 2.
        if (fragment.pageIndex == 0) {
            fragment.brands.clear();
        }

        if (result != null) {
            try {

                List<BrandActivity2> brands = result.getItem();
                // Only a non-empty page is appended and redrawn; paging still advances for an
                // empty one.
                if (!brands.isEmpty()) {
                    fragment.brands.addAll(brands);
                    fragment.adapter.notifyDataSetChanged();
                }
                // The next offset becomes the index for the next request; total_count goes into
                // pageOffset for the refresh helper.
                fragment.pageIndex = result.getNext_offset();
                fragment.pageOffset = result.getTotal_count();
                XListViewHelper.updateRefreshState(fragment.mXListView, true,
                        fragment.handler, fragment.pageIndex, fragment.pageSize,
                        fragment.pageOffset);
                fragment.showState(0);
            } catch (Exception e) {
                // An exception skips the success refresh and state 0, while the emptiness check
                // below still runs.
                Logger.logException(e);
            }
        } else {
            XListViewHelper.updateRefreshState(fragment.mXListView, false,
                    fragment.handler, fragment.pageIndex, fragment.pageSize,
                    fragment.pageOffset);
            fragment.showState(0);
        }

        // Runs after either branch, so an empty list always ends in state 2 even after state 0 was
        // set.
        if (fragment.brands.isEmpty()) {
            fragment.showState(2);
        }
    }

    /*
     * 获取商店列表失败后的操作
     */
    @Override
    public void onServerError(String errorCode, String errorMsg) {
        XListViewHelper.updateRefreshState(fragment.mXListView, false,
                fragment.handler, fragment.pageIndex, fragment.pageSize,
                fragment.pageOffset);
        // With brands already shown, the failure only reaches the refresh footer; otherwise state
        // 7 is set.
        if (fragment.brands.isEmpty()) {
            fragment.showState(7);
        }
    }

    @Override
    public void onNetWorkError(String errorCode, String errorMsg) {
        XListViewHelper.updateRefreshState(fragment.mXListView, false,
                fragment.handler, fragment.pageIndex, fragment.pageSize,
                fragment.pageOffset);
        if (fragment.brands.isEmpty()) {
            // Network failures on an empty list use state 4, separate from state 7 for server
            // errors.
            fragment.showState(4);
        }
    }

}
