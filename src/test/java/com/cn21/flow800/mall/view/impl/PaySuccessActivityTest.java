/*
 * Pays goods 2002 with Alipay from the place-order screen and checks that PaySuccessDao stores the
 * order being paid. PaySuccessActivity, opened with an empty intent, must show that stored order.
 * The DAO is read straight after the click, before the pay flow finishes, and the success screen
 * is launched on its own afterwards.
 */
package com.cn21.flow800.mall.view.impl;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cn21.flow800.mall.bean.OrderForPaySuccess;
import com.cn21.flow800.mall.model.PaySuccessDao;
import com.cn21.flow800.testing.AppTestCase;

import org.junit.Test;

/** The store of orders being paid (ormlite, OrderForPaySuccess) and the pay success screen it feeds. */
public class PaySuccessActivityTest extends AppTestCase {

    @Test
    public void theOrderBeingPaidIsStoredAndShownWhenNoneIsHandedOver() {
        signIn(PHONE);
        PlaceOrderActivity place = launch(PlaceOrderActivity.class, new Intent().putExtra("goods_id", 2002));
        waitFor("the number's check", () -> place.btnPay.isEnabled());
        place.rbAlipay.performClick();
        place.btnPay.performClick();
        // written when paying starts, before the order is created
        OrderForPaySuccess stored = new PaySuccessDao(app()).findLatest();
        // The stored record carries the goods name and the recharge number the screen held at the
        // click.
        assertTrue(stored != null && "电信广东流量1G".equals(stored.getGoods_name()) && PHONE.equals(stored.getRecharge_num()));
        waitFor("the order list", place::isFinishing);
        nextStarted();

        // No extras are passed, so the screen has to fall back to the latest stored order.
        PaySuccessActivity success = launch(PaySuccessActivity.class, new Intent());
        idleFor(100);
        String shown = screen(success);
        // The number shows spaced as 189 0200 1234, the way these screens print PHONE.
        assertTrue(shown, shown.contains("电信广东流量1G") && shown.contains("189 0200 1234"));

        tap(success, "查看订单");
        started(OrderListActivity.class);
        // 查看订单 opens the order list and finishes the success screen.
        assertTrue(success.isFinishing());
    }
}
