/*
 * Asks a refund for a paid order, then checks the form's validation and the refund progress that
 * follows. Setup creates an order for goods 2002 through OrderListActivityTest.newOrder, marks it
 * paid in the backend and opens its detail, waiting for orderDetail. openForm taps the detail's
 * refund button, keeps the started intent in form and builds the form from it. Keeping that intent
 * lets a test later hand the form's result back to the detail as the answer to the same request.
 */
package com.cn21.flow800.mall.view.impl;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.util.IntentRouter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Asking a refund for a delivered order from its detail, then following the refund's progress. */
public class ApplyRefundActivityTest extends AppTestCase {

    private OrderDetailActivity detail;
    private Intent form;

    @Before
    public void deliveredOrder() {
        signIn(PHONE);
        String id = OrderListActivityTest.newOrder(2002);
        HostStandIns.backend().markOrderPaid(id);
        IntentRouter.openOrderDetail(app(), id);
        detail = started(OrderDetailActivity.class);
        waitFor("the detail", () -> detail.orderDetail != null);
    }

    private ApplyRefundActivity openForm() {
        tap(detail.btnRefund, "申请退款");
        form = nextStarted();
        // Robolectric only records started activities, so the form is built by hand from the
        // captured intent.
        return Robolectric.buildActivity(ApplyRefundActivity.class, form).setup().get();
    }

    @Test
    public void aRefundAskedShowsItsProgress() {
        ApplyRefundActivity apply = openForm();
        // The form shows the 6.00 price of goods 2002 and the buyer's prefilled number.
        assertTrue(screen(apply), screen(apply).contains("¥ 6.00") && screen(apply).contains(PHONE));
        apply.mEditReason.performClick();
        tap(dialog(), "流量未到账");
        tap(apply.mTitleBar, "提交");
        waitFor("the refund asked", apply::isFinishing);
        // Submitting finishes the form once the server accepts, and the order's status moves from
        // 6, as the paid order reads, to 8.
        assertEquals(8, HostStandIns.backend().orderStatus(detail.orderId));

        // The detail learns the outcome only through its activity result, so the form's result
        // code and intent are delivered by hand with the original request intent.
        shadowOf(detail).receiveResult(form, shadowOf(apply).getResultCode(), shadowOf(apply).getResultIntent());
        assertTrue(screen(detail), screen(detail).contains("退款中") && !screen(detail).contains("申请退款"));
        tap(detail.btnRefundPrecess, "退款进度");
        RefundProcessActivity progress = started(RefundProcessActivity.class);
        // A new refund has two steps; the first carries the chosen reason and the amount.
        waitFor("the refund steps", () -> progress.tlProcessItems.getChildCount() == 2);
        assertTrue(screen(progress), screen(progress).contains("提交退款申请：流量未到账，退款6.00元"));
    }

    @Test
    public void aFormWithoutReasonOrWithAShortPhoneIsNotSent() {
        ApplyRefundActivity apply = openForm();
        tap(apply.mTitleBar, "提交");
        // With no reason picked, the form stops at a toast before it looks at the number.
        assertEquals("请选择退款原因", toast());

        apply.mEditReason.performClick();
        tap(dialog(), "商品与描述不符");
        // Ten digits: the reason now passes, so the phone check is what refuses.
        apply.etPhone.setText("1890200123");
        tap(apply.mTitleBar, "提交");
        assertEquals("请输入正确的11位手机号码", toast());
        // Waiting half a second shows nothing was sent later either: the form stays open and the
        // status remains 6.
        idleFor(500);
        assertFalse(apply.isFinishing());
        assertEquals(6, HostStandIns.backend().orderStatus(detail.orderId));
    }
}
