/*
 * Wraps the VPN proxy manager singleton for the flow screens. It starts and stops the agent VPN,
 * reads the manager stage to report running (stage 5) or Wi-Fi (stage 4), and checks connectivity
 * through NetworkUtils. It also schedules delayed order requests that OrderRequestAction carries
 * out. Exceptions from start and stop are printed and swallowed.
 */
package com.cn21.flow800.flowcon.model;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.mall.model.BaseModel;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.flowcon.vpn.ICGVpnProxyManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class FlowconVpnController extends BaseModel {

  public void startVpn() {
    try {
      // beginAgentVpn is called only when the manager reports it is ready; otherwise startVpn does
      // nothing.
      if (ICGVpnProxyManager.getInstance().isVpnReady()) {
        ICGVpnProxyManager.getInstance().beginAgentVpn();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void stopVpn() {
    try {
      ICGVpnProxyManager.getInstance().stopAgentVpn();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void scheduleOrderRequest(String data, String tag) {
    // The data string is emitted after one second on the io scheduler. OrderRequestAction checks
    // isVpnRunning only at that moment, so if the stage reaches 5 during the delay the request is
    // skipped.
    Observable.just(data).delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new OrderRequestAction(this, tag));
  }

  public boolean isVpnRunning() {
    boolean isRunning = false;
    int managerStage = ICGVpnProxyManager.getInstance().getManagerStage();
    // Only stage 5 counts as running; every other stage, including 4 which isWifiActive checks,
    // returns false.
    switch (managerStage) {
      case 5:
        isRunning = true;
        break;
    }
    return isRunning;
  }

  public boolean isNetworkUnavailable() {
    boolean isAvaliable = NetworkUtils.isNetworkAvailable(FLApplication.getInstance());
    return !isAvaliable;
  }

  public boolean isWifiActive() {
    //wifi是否激活
    int managerStage = ICGVpnProxyManager.getInstance().getManagerStage();
    boolean isWifiActive = (4 == managerStage);
    return isWifiActive;
  }
}
