/*
 * Pays an existing unpaid order again, from the order list, with Alipay. It checks that the order
 * stays unpaid and that the retry's pay method is recorded. The order is created directly through
 * SinglePointPayTwoApi, then reached as the order list's first row below its header, whose 立即付款
 * opens ContinuePayActivity.
 */
package com.cn21.flow800.mall.view.impl;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.mall.api.OrderApi;
import com.cn21.flow800.mall.api.SinglePointPayTwoApi;
import com.cn21.flow800.mall.bean.OrderDetail;
import com.cn21.flow800.mall.bean.PayOrderResult;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.BrandActivity;
import com.cn21.flow800.util.IntentRouter;

import org.junit.Test;

/** Paying an unpaid order again, from its row's 立即付款 in my orders. */
public class ContinuePayActivityTest extends AppTestCase {

    @Test
    public void alipayAnsweringUnpaidKeepsTheOrderUnpaid() {
        signIn(PHONE);
        // ordered with WeChat before; now paid again with Alipay
        String id = ((PayOrderResult) SinglePointPayTwoApi.getInstance().createOrder(2002, PHONE).toBlocking().first()).getOrder_id();
        IntentRouter.openOrderList(app());
        OrderListActivity list = started(OrderListActivity.class);
        waitFor("the orders", () -> list.mXListView.getChildCount() > 1);
        tap(list.mXListView.getChildAt(list.mXListView.getHeaderViewsCount()), "立即付款");

        ContinuePayActivity pay = started(ContinuePayActivity.class);
        // The pay button is enabled only after the order and the number's check have loaded; the
        // screen is read after that.
        waitFor("the order", () -> pay.btnPay.isEnabled());
        assertTrue(screen(pay), screen(pay).contains("电信广东流量1G") && screen(pay).contains("189 0200 1234"));
        assertEquals("充值号码：广东电信", pay.tvQualification.getText().toString());
        tap(pay.btnStore);
        assertEquals("m01", started(BrandActivity.class).getIntent().getStringExtra("brand_id"));

        pay.rbAlipay.performClick();
        pay.btnPay.performClick();
        waitFor("the order list", pay::isFinishing);
        started(OrderListActivity.class);
        // Status 1 is what a newly created order reads, as in OrderListActivityTest, so the Alipay
        // answer left it unpaid.
        assertEquals(1, HostStandIns.backend().orderStatus(id));
        OrderDetail detail = (OrderDetail) OrderApi.getInstance().getOrderDetail(id).toBlocking().first();
        // The retry overwrites the stored pay method with 1, the value recorded for this Alipay
        // retry.
        assertEquals(1, detail.getPay_method());
    }
}
