/*
 * Handles one page of favorite goods for CollectionGoodsFragment. It merges the page, updates
 * paging and the refresh footer, and sets a view state. Server and network errors mark the refresh
 * as failed and set a state only when no goods are shown. Server error details are also logged.
 */
package com.cn21.flow800.fragment;

import com.cn21.flow800.mall.bean.GoodsCollectionBean;
import com.cn21.flow800.mall.bean.GoodsInfo;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.util.Logger;

import java.util.List;

class CollectionGoodsCallback extends ResultCallback {

    final CollectionGoodsFragment fragment;

    CollectionGoodsCallback(CollectionGoodsFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onSuccess(Object object) {

        GoodsCollectionBean result = null;

        if (object instanceof GoodsCollectionBean) {
            result = (GoodsCollectionBean) object;
        }

        // A page index of 0 clears the list before the response type is checked, so an unexpected
        // type on a first load ends in state 2.
        if (fragment.pageIndex == 0) {
            fragment.goods.clear();
        }

        if (result != null) {
            try {

                List<GoodsInfo> goodsList = result.getItems();
                // An empty page adds nothing and skips the adapter notice, but paging below still
                // advances.
                if (!goodsList.isEmpty()) {
                    fragment.goods.addAll(goodsList);
                    fragment.adapter.notifyDataSetChanged();
                }
                // next_offset is used for the next request, and total_count is kept in pageOffset.
                fragment.pageIndex = result.getNext_offset();
                fragment.pageOffset = result.getTotal_count();
                XListViewHelper.updateRefreshState(fragment.mXListView, true,
                        fragment.handler, fragment.pageIndex, fragment.pageSize,
                        fragment.pageOffset);
                fragment.showState(0);
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else {
            XListViewHelper.updateRefreshState(fragment.mXListView, false,
                    fragment.handler, fragment.pageIndex, fragment.pageSize,
                    fragment.pageOffset);
            fragment.showState(0);
        }

        // Checked after both branches, so an empty list overrides state 0 with state 2.
        if (fragment.goods.isEmpty()) {
            fragment.showState(2);
        }

    }

    @Override
    public void onServerError(String errorCode, String errorMsg) {
        XListViewHelper.updateRefreshState(fragment.mXListView, false,
                fragment.handler, fragment.pageIndex, fragment.pageSize,
                fragment.pageOffset);
        // When goods are already shown, only the footer reflects the server failure; otherwise
        // state 7 is set.
        if (fragment.goods.isEmpty()) {
            fragment.showState(7);
        }

        Logger.logDebug("Collection", "errorCode: " + errorCode + "  errorMsg：" + errorMsg);
    }

    @Override
    public void onNetWorkError(String errorCode, String errorMsg) {
        XListViewHelper.updateRefreshState(fragment.mXListView, false,
                fragment.handler, fragment.pageIndex, fragment.pageSize,
                fragment.pageOffset);

        // On a network error with an empty list, state 4 is shown.
        if (fragment.goods.isEmpty()) {
            fragment.showState(4);
        }
    }


}
