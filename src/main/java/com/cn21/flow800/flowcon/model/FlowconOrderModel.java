/*
 * Thin model that turns order and directional-flow queries into requests from the two API
 * singletons. Each request goes, together with the caller's callback, to BaseModel.executeRequest.
 * It keeps no state, so results reach the caller only through that callback.
 */
package com.cn21.flow800.flowcon.model;

import com.cn21.flow800.flowcon.api.DirectionalFlowApi;
import com.cn21.flow800.flowcon.api.FlowOrderApi;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.mall.model.BaseModel;

public class FlowconOrderModel extends BaseModel {

  public void queryFlowOrders(String userPhoneNo, ApiCallback callback){
    executeRequest(FlowOrderApi.getInstance().queryFlowOrders(userPhoneNo), callback);
  }

  /**
   * All five query values are forwarded unchanged and in the same order to the directional-flow
   * API.
   */
  public void queryDirectionalFlowList(int packageId, int amount, int operatorId, String provinceCode, int sellType, ApiCallback callback) {
    executeRequest(DirectionalFlowApi.getInstance().queryDirectionalFlowList(packageId, amount, operatorId, provinceCode, sellType), callback);
  }

  public void queryUsageInstructions(ApiCallback callback) {
    executeRequest(DirectionalFlowApi.getInstance().queryUsageInstructions(), callback);
  }
}
