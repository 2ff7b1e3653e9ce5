/*
 * Drives the directional-flow screens end to end: the bought list, the sell list, the notice page,
 * and switching the VPN on and off. buyDirectionalFlow puts a paid order on the backend before the
 * list opens, and startedVpnService plays the system's part by building the service the SDK asked
 * for. Tests reach screens through IntentRouter and started, wait on rendered text with waitFor
 * and screen, and interact with tap. Each test signs in its own number.
 */
package com.cn21.flow800.flowcon.view;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cn21.flow800.ExclusiveBoughtFlowBinding;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.mall.api.SinglePointPayOneApi;
import com.cn21.flow800.mall.bean.OrderPayParams;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flowcon.vpn.ICGVpnProxyManager;
import com.cn21.flowcon.vpn.ICGVpnService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

/**
 * buyDirectionalFlow and startedVpnService are package-level and static, so other tests in the
 * package can reuse them.
 */
public class ExclusiveFlowBoughtListActivityTest extends AppTestCase {

    /** A paid directional-flow order (goods 2005, two bound apps) of the signed-in phone. */
    static void buyDirectionalFlow(String phone) {
        // createOrder returns an RxJava Observable. toBlocking().first() waits for its first item,
        // which is cast to the order so its id can be marked paid on the backend.
        OrderPayParams order = (OrderPayParams) SinglePointPayOneApi.getInstance().createOrder(2005, phone).toBlocking().first();
        HostStandIns.backend().markOrderPaid(order.getOrder_id());
    }

    /** The system's part: the VPN service the SDK asked for is created and started. */
    static ServiceController<ICGVpnService> startedVpnService() {
        // Walks the queue of started services and skips any service that is not ICGVpnService. An
        // empty queue (null) means the SDK never asked for the VPN, so the helper fails.
        Intent intent;
        do {
            intent = shadowOf(app()).getNextStartedService();
            if (intent == null) {
                throw new AssertionError("the VPN service was not started");
            }
        } while (!ICGVpnService.class.getName().equals(intent.getComponent().getClassName()));
        // create() and then startCommand(flags 0, startId 1) run the service's lifecycle the way
        // the system would after startService.
        return Robolectric.buildService(ICGVpnService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void boughtListSwitchesVpnOnAndOff() {
        // the phone has the apps the flow is bound to (the stand-in goods name them)
        install("com.example.video");
        install("com.example.music");
        signIn("13300000021");
        buyDirectionalFlow("13300000021");
        IntentRouter.openExclusiveFlowList(app());
        ExclusiveFlowBoughtListActivity bought = started(ExclusiveFlowBoughtListActivity.class);
        // The order title shows once the list has loaded. The next assertion then checks the
        // switch row in its off state.
        waitFor("orders", () -> screen(bought).contains("电信视频定向流量6G"));
        assertTrue(screen(bought), screen(bought).contains("专属流量未开启|开启后，使用已订购的应用将消耗专属流量|开启|"));
        // the order token goes to the VPN SDK, which learns the orders from the VPN platform
        waitFor("vpn ready", () -> ICGVpnProxyManager.getInstance().getManagerStage() == ICGVpnProxyManager.FC_STAGE_CLOSE);

        // Tapping the switch asks for VPN consent through startActivityForResult with request code
        // 1.
        tap(bought, "开启");
        // The system asks the user to allow the VPN; the user allows it, and the system remembers.
        ShadowActivity.IntentForResult consent = shadowOf(bought).getNextStartedActivityForResult();
        assertEquals(1, consent.requestCode);
        // With a null prepare result, VpnService.prepare reports consent as already given. Any
        // later prepare call in the SDK therefore does not ask again.
        ShadowVpnService.setPrepareResult(null);
        // Returns RESULT_OK for the consent intent, which lets the SDK go on to start the service.
        shadowOf(bought).receiveResult(consent.intent, Activity.RESULT_OK, null);
        ServiceController<ICGVpnService> vpn = startedVpnService();
        waitFor("vpn open", () -> screen(bought).contains("专属流量已开启|使用已订购的应用正在消耗专属流量|已开启|"));
        assertEquals("专属流量服务开启成功，使用时请保持app在后台运行", toast());
        // FlowconAppBR keeps the running VPN in the foreground with its notification
        Notification running = shadowOf(vpn.get()).getLastForegroundNotification();
        assertEquals("正在使用专属流量", shadowOf(running).getContentText().toString());

        // Tapping "已开启" turns the switch off. The service stops itself, and the test then calls
        // destroy by hand, because the shadow only records stopSelf and does not run onDestroy.
        tap(bought, "已开启");
        waitFor("vpn service stops", () -> shadowOf(vpn.get()).isStoppedBySelf());
        vpn.destroy();
        waitFor("vpn closed", () -> screen(bought).contains("专属流量未开启"));
        // After the close, the manager's stage is back where it was before the switch was opened.
        assertEquals(ICGVpnProxyManager.FC_STAGE_CLOSE, ICGVpnProxyManager.getInstance().getManagerStage());
    }

    @Test
    public void emptyListLeadsToDirectionalGoodsAndUsageGuide() {
        // This number has bought nothing, so the list shows its empty state, and the switch
        // refuses with a toast instead of asking for consent.
        signIn("13300000022");
        IntentRouter.openExclusiveFlowList(app());
        ExclusiveFlowBoughtListActivity bought = started(ExclusiveFlowBoughtListActivity.class);
        waitFor("empty state", () -> screen(bought).contains("您还未购买专属流量，超便宜的哦～"));
        tap(bought, "开启");
        assertEquals("您尚未订购专属流量，请在订购后使用", toast());

        // "去看看" opens the sell list, which lists the directional goods and their rule text.
        tap(bought, "去看看");
        ExclusiveFlowSellListActivity sell = started(ExclusiveFlowSellListActivity.class);
        waitFor("directional goods", () -> screen(sell).contains("电信社交定向流量3G"));
        String shown = screen(sell);
        assertTrue(shown, shown.contains("电信视频定向流量6G"));
        assertTrue(shown, shown.contains("专属流量仅限所购套餐绑定的应用使用"));

        tap(sell, "使用须知");
        FlowConNoticeActivity notice = started(FlowConNoticeActivity.class);
        // The notice presenter loads its image addresses asynchronously. The test waits for the
        // guide address before it reads strImgAddr.
        waitFor("guide", () -> notice.presenter.guideImgAddr.get() != null);
        assertTrue(notice.presenter.strImgAddr.get().endsWith("/img/banner.png"));
    }

    @Test
    public void directionalGoodsOfAnotherOperatorAreNone() {
        signIn("13000000031");
        // Built directly rather than through IntentRouter. With this number the sell list shows
        // its empty text and no directional goods.
        ExclusiveFlowSellListActivity sell = Robolectric.buildActivity(ExclusiveFlowSellListActivity.class).setup().get();
        waitFor("no goods", () -> screen(sell).contains("暂无商品~"));
        assertFalse(screen(sell), screen(sell).contains("定向流量"));
    }

    @Test
    public void multiAppOrderRowBindsAndExtendsToItsApps() {
        signIn("13300000023");
        buyDirectionalFlow("13300000023");
        IntentRouter.openExclusiveFlowList(app());
        ExclusiveFlowBoughtListActivity bought = started(ExclusiveFlowBoughtListActivity.class);
        waitFor("orders", () -> screen(bought).contains("电信视频定向流量6G"));
        // find returns the view that holds the title text. Walking up the parents to the first
        // view with a binding reaches the row's root, which carries the
        // ExclusiveBoughtFlowBinding.
        View row = find(bought.mXListView, "电信视频定向流量6G");
        while (DataBindingUtil.getBinding(row) == null) {
            row = (View) row.getParent();
        }
        assertTrue(DataBindingUtil.getBinding(row) instanceof ExclusiveBoughtFlowBinding);
        // 6144M remaining is the goods' 6G, 6 × 1024, with nothing used yet.
        assertTrue(texts(row), texts(row).contains("已用0M|剩余6144M"));
        // Collapsed, the row does not list its apps yet.
        assertFalse(texts(row), texts(row).contains("视频|"));

        tap(bought, "更多专属流量");
        started(ExclusiveFlowSellListActivity.class);

        // Tapping the extend frame expands the row into its apps, each followed by an "打开应用"
        // button.
        tap(clickableFrame(row));
        waitFor("apps", () -> screen(bought).contains("音乐"));
        assertTrue(screen(bought), screen(bought).contains("视频|打开应用|音乐|打开应用|"));
        // an app of the order that the phone lacks: the user is sent to the app market
        tap(bought, "打开应用");
        assertEquals("请去应用市场下载安装视频", toast());
    }

    @Test
    public void expiredLoginAsksToSignInAgainAndKeepsTheSwitchOff() {
        signIn("13300000024");
        buyDirectionalFlow("13300000024");
        // Sessions expire after the purchase, so the list's load fails. A re-login dialog and the
        // busy message appear, and the switch refuses to open.
        HostStandIns.backend().expireSessions("13300000024");
        IntentRouter.openExclusiveFlowList(app());
        ExclusiveFlowBoughtListActivity bought = started(ExclusiveFlowBoughtListActivity.class);
        waitFor("relogin", () -> !dialogTexts().isEmpty());
        assertTrue(dialogTexts(), dialogTexts().contains("登录已过期，请重新登录"));
        assertTrue(screen(bought), screen(bought).contains("服务器繁忙，请稍后重试"));
        tap(bought, "开启");
        assertEquals("数据校验失败，请在加载成功后使用", toast());
    }

    /** The row's extend frame: the clickable FrameLayout that holds the arrow. */
    static View clickableFrame(View view) {
        // Depth-first search that checks the view itself before its children and returns the first
        // clickable FrameLayout it finds. It returns null when the subtree has none.
        if (view instanceof FrameLayout && view.isClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableFrame(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
