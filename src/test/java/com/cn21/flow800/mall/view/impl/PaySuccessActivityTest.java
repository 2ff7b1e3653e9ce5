package com.cn21.flow800.mall.view.impl;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cn21.flow800.mall.MallTestCase;
import com.cn21.flow800.mall.bean.OrderForPaySuccess;
import com.cn21.flow800.mall.model.PaySuccessDao;

import org.junit.Test;

/** The store of orders being paid (ormlite, OrderForPaySuccess) and the pay success screen it feeds. */
public class PaySuccessActivityTest extends MallTestCase {

    @Test
    public void theOrderBeingPaidIsStoredAndShownWhenNoneIsHandedOver() throws Exception {
        signIn();
        PlaceOrderActivity place = launch(PlaceOrderActivity.class, new Intent().putExtra("goods_id", 2002));
        waitFor("the number's check", () -> place.btnPay.isEnabled());
        place.rbAlipay.performClick();
        place.btnPay.performClick();
        // written when paying starts, before the order is created
        OrderForPaySuccess stored = new PaySuccessDao(app()).findLatest();
        assertTrue(stored != null && "电信广东流量1G".equals(stored.getGoods_name()) && BUYER.equals(stored.getRecharge_num()));
        waitFor("the order list", place::isFinishing);
        org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity();

        PaySuccessActivity success = launch(PaySuccessActivity.class, new Intent());
        idleFor(100);
        String shown = screen(success);
        assertTrue(shown, shown.contains("电信广东流量1G") && shown.contains("189 0200 1234"));

        // ButterKnife's click debounce is static: a click of an earlier test whose re-enabling post
        // went with that test's looper leaves it off, so it is put back as a new start of the app would
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        clickText(success.getWindow().getDecorView(), "查看订单");
        started(OrderListActivity.class);
        assertTrue(success.isFinishing());
    }
}
