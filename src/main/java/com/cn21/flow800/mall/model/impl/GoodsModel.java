/*
 * Sends three purchase-API requests, keyed by province and offset, by goods id, or by province,
 * offset and operator. Each goes through the shared request runner, so results reach the callback
 * on the main thread and can be cancelled with unsubscribeAll.
 */
package com.cn21.flow800.mall.model.impl;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.mall.api.ImmediatePurchaseApi;
import com.cn21.flow800.mall.model.BaseModel;

import rx.Observable;

public class GoodsModel extends BaseModel {

    public void queryGoods(String prov, int offset, ApiCallback callback) {
        Observable observable = ImmediatePurchaseApi.getInstance().getAttribution(prov, offset);
        executeRequest(observable, callback);
    }

    public void queryGoodsById(int goodsId, ApiCallback callback) {
        Observable observable = ImmediatePurchaseApi.getInstance().buyGoods(goodsId);
        executeRequest(observable, callback);
    }

    public void queryGoodsWithSpec(String prov, int offset, String operater, ApiCallback callback) {
        Observable observable = ImmediatePurchaseApi.getInstance().queryDirectional(prov, offset, operater);
        executeRequest(observable, callback);
    }
}
