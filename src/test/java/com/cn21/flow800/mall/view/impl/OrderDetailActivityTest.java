/*
 * Cancels and confirms orders from their detail screen, then checks the shown status, the buttons
 * that follow and the backend's status. open routes through IntentRouter.openOrderDetail and waits
 * for orderDetail to load. Each test first creates its own order with
 * OrderListActivityTest.newOrder and may mark it paid before opening it.
 */
package com.cn21.flow800.mall.view.impl;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.util.IntentRouter;

import org.junit.Before;
import org.junit.Test;

/** An order's detail (IntentRouter.openOrderDetail, as a message or the list opens it). */
public class OrderDetailActivityTest extends AppTestCase {

    @Before
    public void buyer() {
        signIn(PHONE);
    }

    private static OrderDetailActivity open(String id) {
        IntentRouter.openOrderDetail(app(), id);
        OrderDetailActivity detail = started(OrderDetailActivity.class);
        waitFor("the detail", () -> detail.orderDetail != null);
        return detail;
    }

    @Test
    public void cancellingFromTheDetailShowsAndHandsBackTheNewStatus() {
        String id = OrderListActivityTest.newOrder(2001);
        OrderDetailActivity detail = open(id);
        // A fresh order reads 待付款 and shows Alipay as its pay method.
        assertTrue(screen(detail), screen(detail).contains("待付款") && screen(detail).contains("支付宝"));

        tap(detail.btnCancelOrder, "取消订单");
        // The first tap only opens a confirmation dialog; the order is cancelled when the dialog's
        // own 取消订单 is tapped.
        tap(dialog(), "取消订单");
        waitFor("the cancelled order", () -> screen(detail).contains("已取消"));
        assertEquals(2, HostStandIns.backend().orderStatus(id));
        assertTrue(screen(detail), screen(detail).contains("再次购买") && !screen(detail).contains("立即付款"));
        // Besides the screen, the new status 2 is set on the result intent under order_status for
        // the caller that opened the detail.
        assertEquals(2, shadowOf(detail).getResultIntent().getIntExtra("order_status", 0));
    }

    @Test
    public void confirmingReceiptFromTheDetailEndsTheRefundOffer() {
        String id = OrderListActivityTest.newOrder(2001);
        HostStandIns.backend().markOrderPaid(id);
        OrderDetailActivity detail = open(id);
        // A paid order offers both a refund and receipt confirmation.
        assertTrue(screen(detail), screen(detail).contains("申请退款") && screen(detail).contains("确认到账"));

        tap(detail.btnConfirm, "确认到账");
        tap(dialog(), "确认到账");
        waitFor("the received order", () -> screen(detail).contains("交易成功"));
        // Confirming moves the status to 7, after which 申请退款 is gone and 再次购买 appears.
        assertEquals(7, HostStandIns.backend().orderStatus(id));
        assertTrue(screen(detail), screen(detail).contains("再次购买") && !screen(detail).contains("申请退款"));
    }
}
