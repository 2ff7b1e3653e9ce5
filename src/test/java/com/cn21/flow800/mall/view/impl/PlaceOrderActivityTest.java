package com.cn21.flow800.mall.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.mall.MallTestCase;

import org.junit.Test;

public class PlaceOrderActivityTest extends MallTestCase {

    @Test
    public void alipayLeavesOrderUnpaid() {
        signIn();
        PlaceOrderActivity place = launch(PlaceOrderActivity.class, new Intent().putExtra("goods_id", 2002));
        waitFor("goods", () -> screen(place).contains("电信广东流量1G"));
        System.out.println("SCREEN " + screen(place));
        waitFor("qualification", () -> place.btnPay.isEnabled());
        System.out.println("SCREEN " + screen(place));
        place.rbAlipay.performClick();
        place.btnPay.performClick();
        waitFor("order list", () -> place.isFinishing());
        OrderListActivity list = started(OrderListActivity.class);
        String id = HostStandIns.backend().orderIds(BUYER).get(0);
        assertEquals(1, HostStandIns.backend().orderStatus(id));
        idleFor(2000);
        System.out.println("SCREEN " + screen(list)+ " count " + list.adapter.getCount() + " vis " + list.mXListView.getVisibility() + " h " + list.mXListView.getHeight() + " ch " + list.mXListView.getChildCount() + " ad " + list.mXListView.getAdapter().getCount() + " empty " + list.emptyLayout.getVisibility() + " tb " + list.mTitleBarView.getHeight() + " root " + list.getWindow().getDecorView().getHeight()+ " p " + ((android.view.View)list.mXListView.getParent()).getHeight());
        waitFor("order row", () -> screen(list).contains("待付款"));
        System.out.println("SCREEN " + screen(list));
    }
}
