/*
 * Receives the result of a goods search request and merges it into SearchGoodsFragment's goods
 * list, adapter and paging counters. When offset is 0 the list is replaced, otherwise the page is
 * appended. The server's next offset and total count feed the footer helper. Failures show a
 * full-screen state only when the list is empty.
 */
package com.cn21.flow800.search.fragment;

import com.cn21.flow800.mall.bean.GoodsCollectionBean;
import com.cn21.flow800.mall.bean.GoodsInfo;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.search.result.SearchResultPage;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.ui.dialog2.XListViewHelper;

import java.util.List;

class GoodsPageCallback extends ResultCallback {
    final SearchGoodsFragment fragment;

    GoodsPageCallback(SearchGoodsFragment f) {
        fragment = f;
    }

    @Override
    public void onSuccess(Object object) {
        GoodsCollectionBean favGoods = transformData(object);
        // A request sent with offset 0 starts the list over, so earlier goods are removed first.
        if (fragment.offset == 0) {
            fragment.goods.clear();
        }
        if (favGoods != null) {
            try {
                List<GoodsInfo> goodList = favGoods.getItems();
                // A null items list throws and is logged, which leaves the offset, the footer and
                // the state as they were.
                if (!goodList.isEmpty()) {
                    fragment.goods.addAll(goodList);
                    fragment.goodsAdapter.notifyDataSetChanged();
                }
                // The next onLoadMore continues from this server-provided offset.
                fragment.offset = favGoods.getNext_offset();
                fragment.totalCount = favGoods.getTotal_count();
                // Success is reported with the current offset, pageSize and totalCount so the
                // helper can set the refresh and load-more state.
                XListViewHelper.updateRefreshState(fragment.mXListView, true, fragment.handler, fragment.offset, fragment.pageSize, fragment.totalCount);
                fragment.showState(0);
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else {
            // A null converted page is treated as a failed load, but the list view is shown.
            XListViewHelper.updateRefreshState(fragment.mXListView, false, fragment.handler, fragment.offset, fragment.pageSize, fragment.totalCount);
            fragment.showState(0);
        }
        if (fragment.goods.isEmpty()) {
            // Checked after showState(0), so an empty goods list switches to the no-result screen.
            fragment.showState(2);
        }
    }

    /**
     * Returns null unless the object is a SearchResultPage.
     */
    private GoodsCollectionBean transformData(Object object) {
        GoodsCollectionBean favGoods = null;
        if (object instanceof SearchResultPage) {
            favGoods = ((SearchResultPage) object).transformToGoodsPage();
        }
        return favGoods;
    }

    @Override
    public void onServerError(String statusCode, String message) {
        // Goods already shown stay visible, and state 7 is used only when nothing has been loaded.
        XListViewHelper.updateRefreshState(fragment.mXListView, false, fragment.handler, fragment.offset, fragment.pageSize, fragment.totalCount);
        if (fragment.goods.isEmpty()) {
            fragment.showState(7);
        }
    }

    @Override
    public void onNetWorkError(String statusCode, String message) {
        // State 4 is shown only for an empty list.
        XListViewHelper.updateRefreshState(fragment.mXListView, false, fragment.handler, fragment.offset, fragment.pageSize, fragment.totalCount);
        if (fragment.goods.isEmpty()) {
            fragment.showState(4);
        }
    }
}
