/*
 * Declares refund submission and order-id queries, leaving request building to subclasses while
 * inheriting request tracking.
 */
package com.cn21.flow800.mall.model;

import com.cn21.flow800.mall.bean.RefundRequest;
import com.cn21.flow800.mall.callback.ApiCallback;

abstract public class RefundModel extends BaseModel {
  public abstract void submitRefund(RefundRequest refundRequest, ApiCallback callback);

  public abstract void queryOrder(String orderId, ApiCallback callback);
}
