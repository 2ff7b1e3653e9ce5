/*
 * Declares one request taking a goods id, paging values and a callback.
 */
package com.cn21.flow800.mall.model;

import com.cn21.flow800.mall.callback.ApiCallback;

abstract public class TripleIntModel extends BaseModel {
  public abstract void request(int goodsId, int page, int pageSize, ApiCallback callback);
}
