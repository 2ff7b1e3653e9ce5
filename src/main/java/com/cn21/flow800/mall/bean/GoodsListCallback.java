/*
 * Merges one page of a goods-list response into a shared GoodsList and reports the outcome to a
 * GoodsListListener. A page at offset 0 clears the stored items first, so a first-page load
 * replaces the list while later offsets append to it.
 */
package com.cn21.flow800.mall.bean;

import com.cn21.flow800.mall.flowlist.GoodsListListener;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.util.Logger;

import java.util.List;

/**
 * @describe 获取商品列表回调
 */

class GoodsListCallback extends ResultCallback {
    final GoodsList goodsList;
    final int offset;
    final GoodsListListener callback;

    GoodsListCallback(GoodsList goodsList, int offset, GoodsListListener callback) {
        this.goodsList = goodsList;
        this.offset = offset;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object object) {
        GoodsList result = null;
        if (object instanceof GoodsList) {
            result = (GoodsList) object;
        } else {
            result = null;
        }
        // Clearing runs before the result is checked, so an offset-0 request that fails still
        // leaves the list empty.
        if (offset == 0) goodsList.items.clear();
        if (result != null) { //有效结果
            try {
                List<GoodsItem> items = result.getItems();
                goodsList.next_offset = result.getNext_offset();
                goodsList.item_count = result.getItem_count();
                goodsList.total_count = result.getTotal_count();
                // An empty page still updates the paging counts but skips onLoaded. At a later
                // offset, with items already held, nothing at all is reported for it.
                if (!items.isEmpty()) {   //请求到数据结果
                    goodsList.items.addAll(items);
                    callback.onLoaded(offset, true, goodsList.next_offset, goodsList.item_count, goodsList.total_count, goodsList.items);
                    Logger.logDebug("TAG", "true,next_offset,item_count,total_count, items");
                    Logger.logDebug("TAG", "true," + goodsList.next_offset + "," + goodsList.item_count + "," + goodsList.total_count+","+goodsList.items.size());
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else {//未收到有效结果
            callback.onError(2);//服务器错误
            Logger.logDebug("TAG","获取商品列表GOODSLIST_SERVER_ERROR");
        }
        // Runs after both branches. A null result on a first page therefore reports 2 and then 4,
        // and an empty first page reports only 4.
        if (goodsList.items.isEmpty()) {// 未收到商品数据
            callback.onError(4);
            Logger.logDebug("TAG","获取商品列表GOODLIST_NODATA_ERROR");
        }
    }

    @Override
    public void onServerError(String s, String s1) {
        callback.onError(2);
        Logger.logDebug("TAG","获取商品列表GOODSLIST_SERVER_ERROR");
    }

    @Override
    public void onNetWorkError(String s, String s1) {
        callback.onError(6);
        Logger.logDebug("TAG","获取商品列表GOODLIST_NETWORK_ERROR");
    }
}
