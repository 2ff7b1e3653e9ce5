/*
 * Appends each page of goods to the goods activity's list, moves its offset to the page's
 * next_offset and stores total_count, then gives the list to the adapter. Unlike the records
 * callback, it never clears goods, so repeated loads keep growing the list. onEnd refreshes the
 * list state, passes the list view's height to the adapter and updates the refresh footer.
 */
package com.cn21.flow800.wallet;

import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.wallet.model.GoodsItem;
import com.cn21.flow800.wallet.model.GoodsPage;

import java.util.List;

class WalletGoodsCallback2 extends ResultCallback {

    final WalletGoodsActivity activity;
    boolean hasData = false;

    WalletGoodsCallback2(WalletGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object resultObject) {
        handleGoods((GoodsPage) resultObject);
    }

    public void handleGoods(GoodsPage page) {
        if (page != null) {
            //有数据时才去设置是否加载
            hasData = true;
            //更新状态
            activity.offset = page.getNext_offset();
            activity.totalCount = page.getTotal_count();

            //处理得到的商品
            List<GoodsItem> item = page.getItem();
            activity.goods.addAll(item);
            activity.adapter.setGoodsList(activity.goods);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEnd() {
        activity.updateListState();
        activity.adapter.setListHeight(activity.listView.getHeight());
        XListViewHelper.updateRefreshState(activity.listView, hasData, activity.mainHandler, activity.offset, activity.pageSize, activity.totalCount);
    }
}
