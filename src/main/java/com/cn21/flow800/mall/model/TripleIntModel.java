package com.cn21.flow800.mall.model;

import com.cn21.flow800.mall.callback.ApiCallback;

/**
 * Base for requests that take three int arguments.
 */
abstract public class TripleIntModel extends BaseModel {
  public abstract void request(int param1, int param2, int param3, ApiCallback callback);
}
