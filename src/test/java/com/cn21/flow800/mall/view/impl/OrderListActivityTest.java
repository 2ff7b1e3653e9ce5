/*
 * Checks the buyer's order list: paging, and each row's cancel, confirm, refund-progress,
 * buy-again and open-detail actions. newOrder creates a fresh unpaid order through the app's own
 * client and returns its id; the other test classes reuse it. Each test shapes its order's state
 * in the backend before openList, then acts on the newest row, which holds the order it just
 * created.
 */
package com.cn21.flow800.mall.view.impl;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.mall.api.SinglePointPayOneApi;
import com.cn21.flow800.mall.bean.OrderPayParams;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.util.IntentRouter;

import org.junit.Before;
import org.junit.Test;

/** My orders (IntentRouter.openOrderList): pages, and each row's buttons. */
public class OrderListActivityTest extends AppTestCase {

    @Before
    public void buyer() {
        signIn(PHONE);
    }

    /** A new unpaid order of the buyer for his own number, through the app's own client (orderCreate.do). */
    static String newOrder(int goodsId) {
        // Blocks on the first result, so the order exists in the backend before the caller opens
        // any screen.
        return ((OrderPayParams) SinglePointPayOneApi.getInstance().createOrder(goodsId, PHONE).toBlocking().first()).getOrder_id();
    }

    private static OrderListActivity openList() {
        IntentRouter.openOrderList(app());
        OrderListActivity list = started(OrderListActivity.class);
        // Both counts are needed: the adapter can hold orders before the ListView has laid out a
        // row below its header, and the tests read rows as views.
        waitFor("the orders", () -> list.adapter.getCount() > 0 && list.mXListView.getChildCount() > 1);
        return list;
    }

    /** The row of the newest order (the list's first row below its header). */
    private static View newestRow(OrderListActivity list) {
        // getChildAt counts laid-out children, so this is the first order only while the list sits
        // at its top, as it does right after openList.
        return list.mXListView.getChildAt(list.mXListView.getHeaderViewsCount());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Orders pile up across tests in the same backend, so this tops up to at least 17 instead
        // of adding a fixed number, and total records the real count.
        while (HostStandIns.backend().orderIds(PHONE).size() < 17) {
            newOrder(2001);
        }
        int total = HostStandIns.backend().orderIds(PHONE).size();
        OrderListActivity list = openList();
        // Only the first page of 15 is loaded when the list opens.
        assertEquals(15, list.adapter.getCount());

        list.mXListView.setSelection(list.mXListView.getAdapter().getCount() - 1);
        idleFor(100);
        // As in the mall test, the jump to the last position plus the idle scroll state runs the
        // load-more check. The wait then expects every order of the buyer to be loaded.
        list.mXListView.onScrollStateChanged(list.mXListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor("the second page", () -> list.adapter.getCount() == total);
    }

    @Test
    public void cancellingAnUnpaidOrderAsksFirst() {
        String id = newOrder(2001);
        OrderListActivity list = openList();
        assertTrue(texts(newestRow(list)).contains("待付款"));

        tap(newestRow(list), "取消订单");
        // The first tap only asks; the status is still 1 until the dialog is confirmed.
        assertEquals(1, HostStandIns.backend().orderStatus(id));
        tap(dialog(), "取消订单");
        waitFor("the cancelled row", () -> texts(newestRow(list)).contains("已取消"));
        assertEquals(2, HostStandIns.backend().orderStatus(id));
        // The row updates in place and the list stays open.
        assertFalse(list.isFinishing());

        // buy again: the goods' place-order screen
        tap(newestRow(list), "再次购买");
        Intent next = nextStarted();
        assertEquals(PlaceOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2001, next.getIntExtra("goods_id", 0));
    }

    @Test
    public void confirmingReceiptOfADeliveredOrder() {
        String id = newOrder(2001);
        HostStandIns.backend().markOrderPaid(id);
        OrderListActivity list = openList();
        // After markOrderPaid the row reads 已到账, the state from which receipt can be confirmed.
        assertTrue(texts(newestRow(list)).contains("已到账"));

        tap(newestRow(list), "确认到账");
        tap(dialog(), "确认到账");
        waitFor("the received row", () -> texts(newestRow(list)).contains("交易成功"));
        assertEquals(7, HostStandIns.backend().orderStatus(id));
        assertFalse(list.isFinishing());
    }

    @Test
    public void aFailedRechargeShowsItsRefundProgress() {
        String id = newOrder(2001);
        HostStandIns.backend().markOrderPaid(id);
        // A failed recharge after payment gives the row a refund-progress button whose steps
        // include 充值失败.
        HostStandIns.backend().failOrderRecharge(id);
        OrderListActivity list = openList();

        tap(newestRow(list), "退款进度");
        RefundProcessActivity progress = started(RefundProcessActivity.class);
        waitFor("the refund steps", () -> progress.tlProcessItems.getChildCount() > 0);
        assertTrue(screen(progress), screen(progress).contains("充值失败"));
    }

    @Test
    public void aRowOpensItsOrderDetail() {
        String id = newOrder(2002);
        OrderListActivity list = openList();

        // A click on the row itself, not on a button, opens the detail; an unpaid order's detail
        // offers 立即付款.
        newestRow(list).performClick();
        OrderDetailActivity detail = started(OrderDetailActivity.class);
        waitFor("the detail", () -> detail.orderDetail != null);
        String shown = screen(detail);
        assertTrue(shown, shown.contains(id) && shown.contains("电信广东流量1G") && shown.contains("立即付款"));
    }
}
