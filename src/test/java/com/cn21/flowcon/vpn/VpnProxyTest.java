/*
 * Tests the exclusive-flow VPN from purchase to a running tunnel. A buyer's token comes from
 * creating and paying an order. FlowconVpnController and the ICGVpnProxyManager singleton then
 * fetch the orders and move between stages, CLOSE once the orders are in, NO_NET or NO_ORDER
 * otherwise. Robolectric only records service starts, so each test picks the ICGVpnService intent
 * out of the record, builds the service itself and destroys it when the system would. Background
 * work is awaited with waitFor. ShadowVpnService.setPrepareResult plays the user's consent: null
 * means already allowed, and an intent means the system would ask.
 */
package com.cn21.flowcon.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.ParcelFileDescriptor;
import android.support.v4.content.LocalBroadcastManager;

import com.cn21.flow800.flowcon.api.FlowOrderApi;
import com.cn21.flow800.flowcon.model.FlowconVpnController;
import com.cn21.flow800.flowcon.response.TokenItemList;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.host.ShadowVpnServiceBuilder;
import com.cn21.flow800.mall.api.SinglePointPayOneApi;
import com.cn21.flow800.mall.bean.OrderPayParams;
import com.cn21.flow800.testing.AppTestCase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The exclusive-flow VPN as com.cn21.flow800.flowcon drives it (FlowconVpnController): the
 * orders of a DfOrderSelect.do token, the VPN started for the order's app, and stopped.
 */
public class VpnProxyTest extends AppTestCase {

    /** The buyer's token for the VPN platform after buying (and paying) a directional goods. */
    private static String boughtDirectionalFlow(String phone, int goodsId) {
        // Signs in, creates an order for the goods, then marks it paid directly on the backend
        // without going through a payment screen. Once paid, the order shows up in
        // queryFlowOrders, whose answer carries the VPN platform's access token.
        signIn(phone);
        OrderPayParams order = (OrderPayParams) SinglePointPayOneApi.getInstance().createOrder(goodsId, phone).toBlocking().first();
        HostStandIns.backend().markOrderPaid(order.getOrder_id());
        return ((TokenItemList) FlowOrderApi.getInstance().queryFlowOrders(phone).toBlocking().first()).getAccess_token();
    }

    /** Records the VPN SDK's broadcasts of one action (they are local to the app). */
    private static List<Intent> recordBroadcasts(Application app, String action) {
        // Synchronized because the test reads the list inside waitFor while the receiver may be
        // adding to it.
        final List<Intent> received = Collections.synchronizedList(new ArrayList<Intent>());
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }

    /** The started ICGVpnService, if the SDK asked for one (Robolectric records starts only). */
    private static Intent vpnServiceStart(Application app) {
        Intent intent;
        // Each call consumes the recorded starts. Services started before the VPN's one are
        // dropped, so a second call only sees starts made after the first. It returns null once
        // the record is empty.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Matches by explicit component class name. Intents without a component are skipped.
            if (intent.getComponent() != null && ICGVpnService.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void ordersOfTheTokenStartAndStopTheVpnForTheOrdersApp() {
        Application app = RuntimeEnvironment.getApplication();
        ICGVpnProxyManager manager = ICGVpnProxyManager.getInstance();
        String token = boughtDirectionalFlow(PHONE, 2006);
        // The order's app must be installed. The tunnel is later built with exactly this package
        // as its only app.
        install("com.example.chat");
        ShadowVpnService.setPrepareResult(null); // the user allowed the VPN before

        FlowconVpnController controller = new FlowconVpnController();
        // The order request runs in the background. The manager passes through other stages and
        // returns to FC_STAGE_CLOSE once the orders are loaded, which is why the test waits for
        // that stage before starting.
        controller.scheduleOrderRequest(token, null);
        waitFor("the orders (VPN ready, closed)", () -> manager.getManagerStage() == ICGVpnProxyManager.FC_STAGE_CLOSE);
        assertTrue(manager.isVpnReady());

        // startVpn only records the service start here; nothing runs until the test builds the
        // service from that intent.
        controller.startVpn();
        Intent start = vpnServiceStart(app);
        assertNotNull("ICGVpnService started", start);
        // the system's part: Robolectric creates no started service
        ServiceController<ICGVpnService> service = Robolectric.buildService(ICGVpnService.class, start).create().startCommand(0, 1);
        waitFor("the tunnel", ICGVpnLibHelper::isRunning);
        assertTrue(controller.isVpnRunning());
        // Only the order's app is routed through the established VPN interface.
        assertEquals(Collections.singletonList("com.example.chat"), ShadowVpnServiceBuilder.establishedApps());
        waitFor("the foreground notice", () -> shadowOf(service.get()).getLastForegroundNotification() != null);
        // The service runs in the foreground with the exclusive-flow notice as its text.
        assertEquals("正在使用专属流量",
                shadowOf(service.get()).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // stopVpn makes the service stop itself, but Robolectric does not destroy it, so the test
        // calls destroy(). The stage and the tunnel only settle after that.
        controller.stopVpn();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        waitFor("the VPN closed", () -> manager.getManagerStage() == ICGVpnProxyManager.FC_STAGE_CLOSE);
        assertFalse(controller.isVpnRunning());
        waitFor("the tunnel stopped", () -> !ICGVpnLibHelper.isRunning());
    }

    @Test
    public void theSystemEndingTheVpnServiceStopsTheTunnel() {
        Application app = RuntimeEnvironment.getApplication();
        ICGVpnProxyManager manager = ICGVpnProxyManager.getInstance();
        String token = boughtDirectionalFlow("18902001237", 2006);
        install("com.example.chat");
        ShadowVpnService.setPrepareResult(null);
        FlowconVpnController controller = new FlowconVpnController();
        controller.scheduleOrderRequest(token, null);
        waitFor("the orders (VPN ready, closed)", () -> manager.getManagerStage() == ICGVpnProxyManager.FC_STAGE_CLOSE);
        controller.startVpn();
        ServiceController<ICGVpnService> service = Robolectric.buildService(ICGVpnService.class, vpnServiceStart(app)).create().startCommand(0, 1);
        waitFor("the tunnel", ICGVpnLibHelper::isRunning);

        // destroyed without a stop request (low memory, revoke)
        service.destroy();
        // Destroying the service alone, with no stopVpn, must still end the tunnel thread.
        waitFor("the tunnel stopped", () -> !ICGVpnLibHelper.isRunning());
    }

    @Test
    public void withoutConsentTheVpnAsksForItAndStartsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ICGVpnProxyManager manager = ICGVpnProxyManager.getInstance();
        String token = boughtDirectionalFlow("18902001235", 2005);
        // requestOrdersData loads the orders synchronously and returns them, unlike
        // scheduleOrderRequest.
        assertNotNull(manager.requestOrdersData(token, null));
        // The receiver is registered before beginAgentVpn so the consent broadcast cannot be
        // missed.
        List<Intent> asks = recordBroadcasts(app, ICGVpnProxyManager.ACTION_VPN_AUTHORIZE);
        Intent consent = new Intent("android.net.vpn.CONFIRM");
        // A non-null prepare result means consent is needed. The manager broadcasts
        // ACTION_VPN_AUTHORIZE carrying that intent under DATA_VPN_AUTH_INTENT for a screen to
        // launch.
        ShadowVpnService.setPrepareResult(consent);

        manager.beginAgentVpn();
        waitFor("the consent request", () -> !asks.isEmpty());
        assertEquals("android.net.vpn.CONFIRM",
                ((Intent) asks.get(0).getParcelableExtra(ICGVpnProxyManager.DATA_VPN_AUTH_INTENT)).getAction());
        // While consent is missing, no service is started and the stage stays CLOSE.
        assertNull(vpnServiceStart(app));
        assertEquals(ICGVpnProxyManager.FC_STAGE_CLOSE, manager.getManagerStage());

        // the user allows it: the screen's onActivityResult begins again
        ShadowVpnService.setPrepareResult(null);
        manager.beginAgentVpn();
        assertNotNull(vpnServiceStart(app));
    }

    @Test
    public void withoutNetworkTheSwitchStartsNoVpn() {
        Application app = RuntimeEnvironment.getApplication();
        ICGVpnProxyManager manager = ICGVpnProxyManager.getInstance();
        String token = boughtDirectionalFlow("18902001236", 2006);
        install("com.example.chat");
        ShadowVpnService.setPrepareResult(null);
        FlowconVpnController controller = new FlowconVpnController();
        controller.scheduleOrderRequest(token, null);
        waitFor("the orders (VPN ready, closed)", () -> manager.getManagerStage() == ICGVpnProxyManager.FC_STAGE_CLOSE);

        // The network is switched off and the connectivity broadcast sent by hand. The manager
        // reacts to the broadcast, moves to FC_STAGE_NO_NET, and startVpn then starts nothing.
        online(false);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("no network", () -> manager.getManagerStage() == ICGVpnProxyManager.FC_STAGE_NO_NET);
        controller.startVpn();
        assertNull(vpnServiceStart(app));
    }

    @Test
    public void expiredTokenLeavesNoOrderAndReportsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ICGVpnProxyManager manager = ICGVpnProxyManager.getInstance();
        List<Intent> errors = recordBroadcasts(app, ICGVpnProxyManager.ACTION_VPN_EXCEPTION);

        // The backend rejects this token. requestOrdersData returns null, leaves the stage at
        // NO_ORDER, and broadcasts an error whose text opens with the user-error code in brackets.
        assertNull(manager.requestOrdersData("vt-expired", null));
        assertEquals(ICGVpnProxyManager.FC_STAGE_NO_ORDER, manager.getManagerStage());
        assertFalse(manager.isVpnReady());
        waitFor("the error broadcast", () -> !errors.isEmpty());
        assertTrue(errors.get(0).getStringExtra(ICGVpnProxyManager.DATA_VPN_EXCEPTION)
                .startsWith("[" + ICGVpnProxyManager.EXCEPTION_CODE_USER + "]"));

        // A fresh controller with no orders loaded starts no service.
        new FlowconVpnController().startVpn();
        assertNull(vpnServiceStart(app));
    }

    @Test
    public void aSecondStartOrAStopBeforeTheTunnelBeginsLeavesNoTunnelRunning() throws Exception {
        // the tunnel thread is held at its first log line, so the calls below come before it begins
        CountDownLatch held = new CountDownLatch(1);
        List<Thread> tunnels = Collections.synchronizedList(new ArrayList<Thread>());
        PrintStream log = ShadowLog.stream;
        // Every log line is swallowed except the tunnel's start line. That line records its thread
        // and blocks it on the latch.
        ShadowLog.stream = new PrintStream(new ByteArrayOutputStream()) {
            @Override
            public void println(String line) {
                if (line.contains("本地vpn开始运行")) {
                    tunnels.add(Thread.currentThread());
                    try {
                        held.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        };
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        ParcelFileDescriptor tun = new ParcelFileDescriptor(pipe[0]) {
            @Override
            public int detachFd() {
                return 1000; // the tunnel stand-in reads nothing from it
            }
        };
        try {
            // Two starts and a stop land while the first tunnel thread is still held. The
            // assertions below then require that exactly one tunnel thread ever began and that
            // none is left running.
            ICGVpnLibHelper.start(null, tun, 1500, "10.0.0.1", "255.255.255.0", "127.0.0.1:5080", "127.0.0.1:7300", true);
            ICGVpnLibHelper.start(null, tun, 1500, "10.0.0.1", "255.255.255.0", "127.0.0.1:5080", "127.0.0.1:7300", true);
            ICGVpnLibHelper.stop();
            held.countDown();
            // Waits until at least one tunnel thread has been seen and all seen threads have
            // ended, so the size check that follows is final.
            waitFor("the tunnel thread ended", () -> !tunnels.isEmpty() && tunnels.stream().noneMatch(Thread::isAlive));
            assertEquals(1, tunnels.size());
            assertFalse(ICGVpnLibHelper.isRunning());
        } finally {
            // Released again in finally so a failed assertion leaves no thread blocked. The log
            // stream is restored for later tests, and both pipe ends are closed.
            held.countDown();
            ShadowLog.stream = log;
            tun.close();
            pipe[1].close();
        }
    }
}
