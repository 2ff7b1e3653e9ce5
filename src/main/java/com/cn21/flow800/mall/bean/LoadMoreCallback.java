/*
 * Handles a pull-to-load or refresh response for the shared GoodsList and reports through a
 * GoodsResultListener. A non-empty page is appended, after clearing when the offset is 0, and
 * passed to onLoaded with the updated paging counts. An empty page or a failure goes to
 * onRefreshed instead, with true for the empty page and false for errors.
 */
package com.cn21.flow800.mall.bean;

import com.cn21.flow800.mall.flowlist.GoodsResultListener;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.util.Logger;

import java.util.List;

/**
 * @describe 上拉加载更多获取的商品回调
 */

class LoadMoreCallback extends ResultCallback {
    /**
     * Becomes true once a GoodsList response has been merged and false after a server or network
     * error. It stays false when the response had any other type.
     */
    boolean isLoadSuccess = false;
    final GoodsList goodsList;
    final int offset;
    final GoodsResultListener callback;

     LoadMoreCallback(GoodsList goodsList, int offset, GoodsResultListener callback) {
        this.goodsList = goodsList;
        this.offset = offset;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object object) {
        try {
            if (object instanceof GoodsList) {
                GoodsList result = (GoodsList) object;
                if (result != null) {
                    if (offset == 0) {
                        goodsList.items.clear();
                    }
                    List<GoodsItem> items = result.getItems();
                    goodsList.item_count = result.getItem_count();
                    goodsList.next_offset = result.getNext_offset();
                    goodsList.total_count = result.getTotal_count();
                    if (!items.isEmpty()) {   //请求到数据结果
                        goodsList.items.addAll(items);
                        Logger.logDebug("TAG", "上拉 true,next_offset,item_count,total_count, items");
                        Logger.logDebug("TAG", "true," + goodsList.next_offset + "," + goodsList.item_count + "," + goodsList.total_count + "," + goodsList.items.size());
                        callback.onLoaded(offset, goodsList.next_offset, goodsList.item_count, goodsList.total_count, goodsList.items);
                    } else {
                        // An empty page still stores the new counts first, so the listener
                        // receives the latest next_offset, item_count and total_count.
                        callback.onRefreshed(true, goodsList.next_offset, goodsList.item_count, goodsList.total_count);
                    }
                    isLoadSuccess = true;
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onServerError(String s, String s1) {
        isLoadSuccess = false;
        // Errors leave the items and counts unchanged and report them as they are, with false.
        callback.onRefreshed(false, goodsList.next_offset, goodsList.item_count, goodsList.total_count);
        Logger.logDebug("TAG", "上拉，下拉获取商品onServerErro");
    }

    @Override
    public void onNetWorkError(String s, String s1) {
        isLoadSuccess = false;
        callback.onRefreshed(false, goodsList.next_offset, goodsList.item_count, goodsList.total_count);
        Logger.logDebug("TAG", "上拉，下拉获取商品onNetWorkError");
    }
}
