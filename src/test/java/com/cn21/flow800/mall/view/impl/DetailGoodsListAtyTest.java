/*
 * Drives DetailGoodsListAty as IntentRouter.openGoodsList starts it for a promotion id, with a
 * phone user signed in before each test. open() waits until the list shows rows or the empty
 * layout shows the taken-down text. The tests then read the adapter, tap goods through to
 * PlaceOrderActivity, or check the pay button after the directional quota is used. A reload
 * against an unreachable server must leave the loaded goods in place, and a promotion without
 * goods shows the empty text.
 */
package com.cn21.flow800.mall.view.impl;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.util.IntentRouter;

import org.junit.Before;
import org.junit.Test;

/** The goods of a promotion, as an activity's get button opens them (IntentRouter.openGoodsList). */
public class DetailGoodsListAtyTest extends AppTestCase {

    @Before
    public void buyer() {
        signIn(PHONE);
    }

    private static DetailGoodsListAty open(int configId) {
        IntentRouter.openGoodsList(app(), configId);
        DetailGoodsListAty list = started(DetailGoodsListAty.class);
        // Because && binds tighter than ||, the text check applies only to the empty-layout
        // branch: the wait ends either on more than one list child, or on a visible empty layout
        // whose screen contains 下架.
        waitFor("the promotion", () -> list.mXListView.getChildCount() > 1 || list.emptyLayout.getVisibility() == android.view.View.VISIBLE
                && screen(list).contains("下架"));
        return list;
    }

    @Test
    public void aPromotionListsItsGoods() {
        DetailGoodsListAty list = open(1);
        assertEquals(3, list.adapter.getCount());
        assertEquals("电信全国流量500M", list.adapter.getItem(0).getGoods_name());
        assertEquals("联通全国流量1G", list.adapter.getItem(2).getGoods_name());
    }

    @Test
    public void aDirectionalGoodsOpensItsPlaceOrderWithItsBoundApps() {
        DetailGoodsListAty list = open(2);
        tap(list.mXListView, "电信视频定向流量6G");
        PlaceOrderActivity place = started(PlaceOrderActivity.class);
        waitFor("the bound apps", () -> screen(place).contains("视频|") && screen(place).contains("音乐|"));
        // the buyer's own number, checked for the directional quota too
        assertEquals("189 0200 1234", place.etRechargeNum.getText().toString());
        waitFor("the pay button", () -> place.btnPay.isEnabled());
    }

    @Test
    public void aNumberThatUsedTheDirectionalQuotaCannotPay() {
        // Marking order 2006 paid on the backend first means the signed-in number has already used
        // the directional quota when the place-order screen checks it.
        HostStandIns.backend().markOrderPaid(OrderListActivityTest.newOrder(2006));
        DetailGoodsListAty list = open(2);
        tap(list.mXListView, "电信社交定向流量3G");
        PlaceOrderActivity place = started(PlaceOrderActivity.class);
        waitFor("the quota used", () -> place.btnPay.getText().toString().equals("专属流量名额已用完"));
        assertTrue(!place.btnPay.isEnabled());
    }

    @Test
    public void aFailedReloadKeepsTheLoadedGoods() {
        DetailGoodsListAty list = open(1);
        // Nothing listens on loopback port 1, so the refresh fails; the finally block restores
        // HostStandIns.root() so that later tests reach the backend again.
        ServerConfig.setServer("http://127.0.0.1:1");
        try {
            list.onRefresh();
            // The failure gives no signal to wait on, so the test lets two seconds of wall time
            // pass before it checks the list.
            long end = System.currentTimeMillis() + 2000;
            waitFor("the reload's failure", () -> System.currentTimeMillis() > end);
        } finally {
            ServerConfig.setServer(HostStandIns.root());
        }
        assertEquals(View.GONE, list.emptyLayout.getVisibility());
        assertEquals(3, list.adapter.getCount());
    }

    @Test
    public void aPromotionWithoutGoodsSaysSo() {
        DetailGoodsListAty list = open(99);
        // The screen text is passed as the failure message, so a failing run shows what was shown
        // instead.
        assertTrue(screen(list), screen(list).contains("该商品已下架~"));
    }
}
