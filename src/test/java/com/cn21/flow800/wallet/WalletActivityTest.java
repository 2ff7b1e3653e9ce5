/*
 * Robolectric tests of the wallet flows against the backend from HostStandIns: the balance and
 * task list, the goods grid, and an exchange through its confirm and result dialogs. They also
 * cover the refusal for a low balance and the exchange and in/out records. openWallet opens the
 * wallet by the mine tab's route and waits for its tasks; openExchange walks from the wallet
 * through the goods grid to one goods' exchange screen. Each test signs in its own phone, so the
 * balances checked on the server do not mix.
 */
package com.cn21.flow800.wallet;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.cn21.flow800.R;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.net.api3.SinglePointApi;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.util.IntentRouter;

import org.junit.Test;

public class WalletActivityTest extends AppTestCase {

    /**
     * Opens the wallet from the mine tab's route. The stand-in holds its answers until the list has
     * drawn its first frame, as a phone's network would: the balance row must exist to show it.
     */
    static WalletActivity openWallet(String phone) {
        signIn(phone);
        WalletActivity wallet;
        // The backend answers requests inside synchronized(this), so holding its lock here holds
        // every answer back until the wallet has started and idled.
        synchronized (HostStandIns.backend()) {
            IntentRouter.openWallet(app());
            wallet = started(WalletActivity.class);
            idleFor(50);
        }
        // More than one item means task rows have arrived besides the first; the extra idle then
        // lets them draw.
        waitFor("tasks", () -> wallet.items.size() > 1);
        idleFor(50);
        return wallet;
    }

    @Test
    public void walletShowsBalanceAndTasks() {
        WalletActivity wallet = openWallet("13300000001");
        String screen = screen(wallet);
        // A new account starts with 300M, and the task list includes the 500M sign-up task.
        assertTrue(screen, screen.contains("|300|M|"));
        assertTrue(screen, screen.contains("新用户注册送500M全国流量|500|M"));
    }

    @Test
    public void goodsListThenExchangeWithConfirmAndResult() {
        WalletActivity wallet = openWallet("13300000002");
        WalletExchangeActivity exchange = openExchange(wallet, 0, "全国流量100M");
        assertTrue(screen(exchange), screen(exchange).contains("100M|市场价：¥5元|兑换后24小时内充入登录手机号"));

        exchange.findViewById(R.id.btn_wallet_exchange).performClick();
        idleFor(50);
        assertTrue(dialogTexts(), dialogTexts().contains("确定使用100M兑换吗？|充值号码：133 0000 0002"));
        tap(dialog(), "确定");
        waitFor("result", () -> dialogTexts().contains("兑换成功"));
        assertTrue(dialogTexts(), dialogTexts().contains("全国流量100M将在24小时内到账"));
        // 300M less the 100M goods leaves 200.
        assertEquals(200, HostStandIns.backend().balance("13300000002"));
    }

    @Test
    public void goodsTappedWhileTheListRefreshesOpenTheirExchange() {
        WalletActivity wallet = openWallet("13300000005");
        wallet.findViewById(R.id.btn_wallet_exchange).performClick();
        WalletGoodsActivity goods = started(WalletGoodsActivity.class);
        waitFor("goods", () -> screen(goods).contains("全国流量100M"));

        // Starts a refresh and taps the first goods at once; the exchange must still open with
        // that goods' data.
        goods.onRefresh();
        GridView grid = (GridView) goods.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        WalletExchangeActivity exchange = started(WalletExchangeActivity.class);
        waitFor("goods info", () -> screen(exchange).contains("全国流量100M"));
    }

    /** Opens the exchange screen of the goods at this place of the goods grid, from the wallet. */
    static WalletExchangeActivity openExchange(WalletActivity wallet, int place, String name) {
        wallet.findViewById(R.id.btn_wallet_exchange).performClick();
        WalletGoodsActivity goods = started(WalletGoodsActivity.class);
        waitFor("goods", () -> screen(goods).contains(name));
        GridView grid = (GridView) goods.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(place), place, place);
        WalletExchangeActivity exchange = started(WalletExchangeActivity.class);
        waitFor("goods info", () -> screen(exchange).contains(name));
        return exchange;
    }

    @Test
    public void exchangeIsRefusedWhenBalanceTooLow() {
        WalletActivity wallet = openWallet("13300000003");
        WalletExchangeActivity exchange = openExchange(wallet, 2, "全国流量1G");
        exchange.findViewById(R.id.btn_wallet_exchange).performClick();
        idleFor(50);
        tap(dialog(), "确定");
        waitFor("result", () -> dialogTexts().contains("兑换失败"));
        assertTrue(dialogTexts(), dialogTexts().contains("余额不足"));
        // A refused exchange leaves the balance at 300.
        assertEquals(300, HostStandIns.backend().balance("13300000003"));

        // "去赚流量" closes the exchange and goods screens: the wallet's task list is on top again.
        tap(dialog(), "去赚流量");
        assertTrue(exchange.isFinishing());
        assertFalse(wallet.isFinishing());
    }

    @Test
    public void exchangeRecordsAndInOutTabs() {
        WalletActivity wallet = openWallet("13300000004");
        // Exchanges goods w01 through the API directly, so a record exists without going through
        // the dialogs; the records screen then lists it as 兑换中.
        SinglePointApi.getInstance().exchangeGoods("w01").toBlocking().first();

        wallet.findViewById(R.id.btn_wallet_record).performClick();
        WalletExchangeRecordsActivity records = started(WalletExchangeRecordsActivity.class);
        waitFor("records", () -> screen(records).contains("全国流量100M"));
        assertTrue(screen(records), screen(records).contains("全国流量100M|兑换中|"));
        assertTrue(screen(records), screen(records).contains("充值号码：133 0000 0004"));

        wallet.findViewById(R.id.btn_wallet_detail).performClick();
        WalletInOutRecordActivity inOut = started(WalletInOutRecordActivity.class);
        waitFor("income", () -> screen(inOut).contains("新用户赠送"));
        tap(inOut, "支出");
        // The tab switch is awaited before the expense fragment is read, and the income fragment
        // must never list the exchange.
        waitFor("expense tab", () -> inOut.mTabActViewpager.getCurrentItem() == 1);
        waitFor("expense", () -> texts(inOut.outRecordFragment.getView()).contains("兑换全国流量100M|-100M"));
        assertFalse(texts(inOut.inRecordFragment.getView()), texts(inOut.inRecordFragment.getView()).contains("兑换"));
    }
}
