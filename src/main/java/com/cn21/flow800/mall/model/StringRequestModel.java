/*
 * Declares three operations, request, cancel and confirm, each taking one string and reporting
 * through a callback.
 */
package com.cn21.flow800.mall.model;

import com.cn21.flow800.mall.callback.ApiCallback;

abstract public class StringRequestModel extends BaseModel {
    public abstract void request(String displayMsg, ApiCallback callback);
    public abstract void cancel(String orderId, ApiCallback callback);
    public abstract void confirm(String orderId, ApiCallback callback);
}
