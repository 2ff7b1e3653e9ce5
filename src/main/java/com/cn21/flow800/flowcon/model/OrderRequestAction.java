/*
 * RxJava action that receives the delayed order string from
 * FlowconVpnController.scheduleOrderRequest. It passes that string, with the tag captured at
 * construction, to requestOrdersData, but only while the controller reports the VPN not running.
 */
package com.cn21.flow800.flowcon.model;

import com.cn21.flowcon.vpn.ICGProxyException;
import com.cn21.flowcon.vpn.ICGVpnProxyManager;

import rx.functions.Action1;

 class OrderRequestAction implements Action1 {
  final FlowconVpnController controller;
  final String tag;
  OrderRequestAction(FlowconVpnController controller, String tag) {
    this.controller = controller;
    this.tag = tag;
  }

  @Override public void call(Object o) {
    // The cast relies on scheduleOrderRequest emitting the String it was given.
    requestOrders((String)o);
  }

  public void requestOrders(String orders) {
    try {
      if (!controller.isVpnRunning()) {
        ICGVpnProxyManager.getInstance().requestOrdersData(orders, tag);
      }
    } catch (ICGProxyException e) {
      e.printStackTrace();
    }
  }
}
