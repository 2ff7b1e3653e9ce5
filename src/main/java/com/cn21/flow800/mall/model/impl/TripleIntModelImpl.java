/*
 * Converts the goods id, page and page size to strings and requests that page of goods through the
 * shared request runner.
 */
package com.cn21.flow800.mall.model.impl;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.mall.api.ImmediatePurchaseApi;
import com.cn21.flow800.mall.model.TripleIntModel;

public class TripleIntModelImpl extends TripleIntModel {
  @Override public void request(int goodsId, int page, int pageSize, ApiCallback callback) {
    executeRequest(ImmediatePurchaseApi.getInstance().jumpToGoodsList(goodsId + "", page + "", pageSize + ""), callback);
  }
}
