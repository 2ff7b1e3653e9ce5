package com.cn21.flowcon.vpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.cn21.flow800.flowcon.api.FlowOrderApi;
import com.cn21.flow800.flowcon.model.FlowconVpnController;
import com.cn21.flow800.flowcon.response.TokenItemList;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.mall.api.SinglePointPayOneApi;
import com.cn21.flow800.mall.bean.OrderPayParams;
import com.cn21.flow800.net.SignIn;
import com.cn21.flow800.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class VpnProxyTest extends AppTestCase {
    static { ShadowLog.stream = System.out; }
    private static final String BUYER = "18902001234";

    @Test
    public void explore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.as(BUYER);
        OrderPayParams order = (OrderPayParams) SinglePointPayOneApi.getInstance().createOrder(2006, BUYER).toBlocking().first();
        HostStandIns.backend().markOrderPaid(order.getOrder_id());
        TokenItemList list = (TokenItemList) FlowOrderApi.getInstance().queryFlowOrders(BUYER).toBlocking().first();
        System.out.println("TOKEN " + list.getAccess_token() + " items " + list.getItems().size());
        android.content.pm.PackageInfo pi = new android.content.pm.PackageInfo();
        pi.packageName = "com.example.chat";
        pi.applicationInfo = new android.content.pm.ApplicationInfo();
        pi.applicationInfo.packageName = "com.example.chat";
        shadowOf(app.getPackageManager()).installPackage(pi);
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
        FlowconVpnController controller = new FlowconVpnController();
        String detail = ICGVpnProxyManager.getInstance().requestOrdersData(list.getAccess_token(), null);
        System.out.println("DETAIL " + detail + " stage " + ICGVpnProxyManager.getInstance().getManagerStage() + " ready " + ICGVpnProxyManager.getInstance().isVpnReady());
        controller.startVpn();
        Intent started = shadowOf(app).getNextStartedService();
        System.out.println("STARTED " + started);
        org.robolectric.android.controller.ServiceController<ICGVpnService> sc = Robolectric.buildService(ICGVpnService.class, started);
        ICGVpnService service = sc.create().startCommand(0, 1).get();
        waitFor("open", () -> ICGVpnProxyManager.getInstance().getManagerStage() == 5);
        idleFor(2000);
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey().getName().startsWith("pool")) { System.out.println("THREAD " + e.getKey()); for (StackTraceElement el : e.getValue()) System.out.println("   " + el); }
        }
        System.out.println("stage " + ICGVpnProxyManager.getInstance().getManagerStage() + " status " );
        controller.stopVpn();
        idleFor(500);
        System.out.println("stopped by self " + shadowOf(service).isStoppedBySelf() + " fg " + shadowOf(service).getLastForegroundNotification() + " apps " + com.cn21.flow800.host.ShadowVpnServiceBuilder.establishedApps());
        sc.destroy();
        idleFor(500);
        System.out.println("stage after destroy " + ICGVpnProxyManager.getInstance().getManagerStage());
    }
}
