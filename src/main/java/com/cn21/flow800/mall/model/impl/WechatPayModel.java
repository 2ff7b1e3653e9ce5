/*
 * Handles WeChat Pay: it creates or continues orders through the shared request runner, then
 * passes server-supplied payment parameters to the WeChat SDK. The SDK handle is created and
 * registered once in the constructor and reused for each send and availability check.
 */
package com.cn21.flow800.mall.model.impl;

import android.content.Context;

import com.cn21.flow800.util.Logger;
import com.cn21.flow800.mall.bean.PayParams;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.mall.api.SinglePointPayTwoApi;
import com.cn21.flow800.mall.model.BaseModel;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Observable;

public class WechatPayModel extends BaseModel {

  private IWXAPI api;

  public WechatPayModel(Context context) {
    api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID");
    api.registerApp("WECHAT_APP_ID");
  }

  public void submitPayment(int type, String data, ApiCallback callback) {
    Observable observable = SinglePointPayTwoApi.getInstance().createOrder(type, data);
    executeRequest(observable, callback);
  }

  public void queryPayment(String orderId, ApiCallback callback) {
    Observable observable = SinglePointPayTwoApi.getInstance().continuePay(orderId);
    executeRequest(observable, callback);
  }

  /**
   * Copies each signed field from params into the SDK request and attaches the order id as
   * extData. Any exception while building or sending is reported as a server error instead of
   * thrown.
   */
  public void sendWechatPayRequest(PayParams params, String orderId, ApiCallback callback) {
    try {
      PayReq request = new PayReq();
      request.appId = params.getAppid();
      request.partnerId = params.getPartnerid();
      request.prepayId = params.getPrepayid();
      request.nonceStr = params.getNoncestr();
      request.timeStamp = params.getTimestamp();
      request.packageValue = params.getPackage_type();
      request.sign = params.getSign();
      request.extData = orderId;
      api.sendReq(request);
    } catch (Exception e) {
      Logger.logVerbose("WechatPayModel", "支付签名解析失败" + e.getMessage());
      callback.onServerError("支付签名解析失败", e.getMessage());
    }
  }

  /**
   * True only when WeChat is installed and its supported API level reaches the pay minimum.
   */
  public boolean isWechatAvailable() {
    return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
  }
}
