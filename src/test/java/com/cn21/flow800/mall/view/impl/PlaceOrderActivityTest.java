/*
 * Drives PlaceOrderActivity for a signed-in buyer: the recharge number's eligibility check, the
 * store link and both pay methods. open launches the screen for a goods id and waits for ready.
 * The Alipay tests then watch the backend with awaitOrder, since the order is created off the main
 * thread. PayTask's answer is set per test with setResult and reset after each, so a test that
 * sets nothing gets the answer that leaves the order unpaid.
 */
package com.cn21.flow800.mall.view.impl;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.BrandActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Placing an order from the goods' buy button: the number's check, Alipay, WeChat. */
public class PlaceOrderActivityTest extends AppTestCase {

    private PlaceOrderActivity place;

    @Before
    public void openPlaceOrder() {
        signIn(PHONE);
    }

    @After
    public void unpaidAgain() {
        // Clears any answer set with setResult, so it does not carry into the next test.
        PayTask.reset();
    }

    /** The screen the buy button opens for a goods (ConfirmOrderClickListener's intent), loaded. */
    private PlaceOrderActivity open(int goodsId) {
        place = launch(PlaceOrderActivity.class, new Intent().putExtra("goods_id", goodsId));
        // ready is set once the goods have loaded.
        waitFor("the goods", () -> place.ready);
        return place;
    }

    private void enterNumber(String number) {
        place.etRechargeNum.setText(number);
        // Any text in tvQualification means the check has answered, whether it accepted or
        // refused.
        waitFor("the number's check", () -> place.tvQualification.getText().length() > 0);
    }

    /** Polls the server (the main looper held) until the buyer's order count grows. */
    private static String awaitOrder(int before) throws InterruptedException {
        // A plain sleep loop instead of waitFor. It rereads the backend every 10 ms and gives up
        // with an AssertionError after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        List<String> ids;
        while ((ids = HostStandIns.backend().orderIds(PHONE)).size() == before) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no order was created");
            }
            Thread.sleep(10);
        }
        // get(0) is taken as the new order; the list tests also treat the first order as the
        // newest.
        return ids.get(0);
    }

    @Test
    public void alipayAnsweringUnpaidLeavesTheOrderUnpaidAndOpensTheOrderList() throws Exception {
        open(2002);
        // the buyer's own number comes prefilled and passes: Guangdong, China Telecom
        waitFor("the number's check", () -> place.btnPay.isEnabled());
        assertEquals("充值号码：广东电信", place.tvQualification.getText().toString());
        assertFalse(screen(place), screen(place).contains("加载中"));
        tap(place.btnStore);
        assertEquals("m01", started(BrandActivity.class).getIntent().getStringExtra("brand_id"));
        // Counted before paying, so awaitOrder can tell when the new order lands.
        int before = HostStandIns.backend().orderIds(PHONE).size();

        place.rbAlipay.performClick();
        place.btnPay.performClick();
        String orderId = awaitOrder(before);
        // With the unpaid answer, the screen finishes into the order list, where the order reads
        // 待付款 and the backend status is 1.
        waitFor("the order list", place::isFinishing);

        OrderListActivity list = started(OrderListActivity.class);
        assertEquals(1, HostStandIns.backend().orderStatus(orderId));
        waitFor("the unpaid order", () -> screen(list).contains("待付款"));
    }

    @Test
    public void alipayPaidOpensThePaySuccessScreen() throws Exception {
        open(2001);
        waitFor("the number's check", () -> place.btnPay.isEnabled());
        int before = HostStandIns.backend().orderIds(PHONE).size();
        // The answer set here is the one this test treats as paid, which sends the screen to the
        // pay success screen.
        PayTask.setResult("9000", "", "success");

        place.rbAlipay.performClick();
        place.btnPay.performClick();
        // The backend is marked paid as soon as the order appears, so the order is paid by the
        // time the screen moves on.
        HostStandIns.backend().markOrderPaid(awaitOrder(before));
        waitFor("the pay success screen", place::isFinishing);

        PaySuccessActivity success = started(PaySuccessActivity.class);
        // Goods 2001 is 电信全国流量500M, the name the success screen shows.
        assertTrue(screen(success), screen(success).contains("电信全国流量500M"));
    }

    @Test
    public void numbersOfAnotherOperatorOrRegionOrNoneAreRefused() {
        open(2002);
        waitFor("the buyer's own number's check", () -> place.btnPay.isEnabled());
        // Beijing, China Telecom: the goods are Guangdong's
        enterNumber("13301001234");
        // Each refusal disables the pay button. msg_invalid_buy covers a wrong region or operator,
        // and msg_invalid_phone_num covers a segment the server does not know.
        assertEquals(app().getString(com.cn21.flow800.R.string.msg_invalid_buy), place.tvQualification.getText().toString());
        assertFalse(place.btnPay.isEnabled());
        // China Unicom
        enterNumber("18602101234");
        assertEquals(app().getString(com.cn21.flow800.R.string.msg_invalid_buy), place.tvQualification.getText().toString());
        assertFalse(place.btnPay.isEnabled());
        // no operator has this segment: the server answers 10004
        enterNumber("10012345678");
        assertEquals(app().getString(com.cn21.flow800.R.string.msg_invalid_phone_num), place.tvQualification.getText().toString());
        assertFalse(place.btnPay.isEnabled());
    }

    @Test
    public void wechatPayTakesTheNotInstalledBranch() {
        open(2001);
        waitFor("the number's check", () -> place.btnPay.isEnabled());
        int before = HostStandIns.backend().orderIds(PHONE).size();

        // WeChat is the preselected method. With no WeChat client, the click stops at a toast
        // before any order is created, so the order count is unchanged and the screen stays open.
        assertTrue(place.rbWechatPay.isChecked());
        place.btnPay.performClick();
        idleFor(100);
        assertEquals("请确认您的手机安装了最新版的微信客户端", toast());
        assertEquals(before, HostStandIns.backend().orderIds(PHONE).size());
        assertFalse(place.isFinishing());
    }
}
