/*
 * Drives the goods detail screen for a signed-in buyer and checks what it shows and which screen
 * each of its buttons starts. The open helper routes through IntentRouter, takes the started
 * activity and waits until its goodsDetail field is filled, so every test reads views only after
 * the load has landed. Goods 2001 is on sale, 2002 starts unfavourited and 2007 is withdrawn in
 * the backend these tests run against. The favourite test toggles 2002 back, so a rerun finds it
 * as before.
 */
package com.cn21.flow800.mall.view;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cn21.flow800.mall.view.impl.PlaceOrderActivity;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.BrandActivity;
import com.cn21.flow800.util.IntentRouter;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

/** A goods' detail, as a goods row opens it (IntentRouter.openGoodsDetail). */
public class GoodsDetailActivityTest extends AppTestCase {

    @Before
    public void buyer() {
        signIn(PHONE);
    }

    private static GoodsDetailActivity open(int goodsId) {
        IntentRouter.openGoodsDetail(app(), goodsId);
        GoodsDetailActivity detail = started(GoodsDetailActivity.class);
        // Waits until goodsDetail is set by the asynchronous load; reading the views before that
        // would see the empty layout.
        waitFor("the detail", () -> detail.goodsDetail != null);
        return detail;
    }

    @Test
    public void theDetailShowsItsSpecAndBuyOpensThePlaceOrder() {
        GoodsDetailActivity detail = open(2001);
        String shown = screen(detail);
        // screen separates texts with |, as the spec-row check below also shows, so the trailing |
        // ties the match to the whole name and not to the start of a longer one.
        assertTrue(shown, shown.contains("电信全国流量500M|") && shown.contains("销量 1520") && shown.contains("全国通用"));
        // 产品参数: the spec rows
        detail.mSwitchTab.getTabAt(1).select();
        assertTrue(screen(detail), screen(detail).contains("流量|500M|") && screen(detail).contains("有效期|当月有效|"));

        // The buy button must pass the goods id on under goods_id, the key PlaceOrderActivityTest
        // also launches with.
        detail.mBuyButton.performClick();
        Intent place = nextStarted();
        assertEquals(PlaceOrderActivity.class.getName(), place.getComponent().getClassName());
        assertEquals(2001, place.getIntExtra("goods_id", 0));
    }

    @Test
    public void theDescriptionShowsOnAPhoneThatWritesDecimalCommas() {
        Locale before = Locale.getDefault();
        // Germany writes numbers with a decimal comma, so any number formatting in the description
        // runs under that locale; the finally restores the old default so later tests in the same
        // JVM keep theirs.
        Locale.setDefault(Locale.GERMANY);
        try {
            GoodsDetailActivity detail = open(2001);
            assertTrue(screen(detail), screen(detail).contains("全国通用"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void theFavouriteIsKeptOnTheServer() {
        GoodsDetailActivity detail = open(2002);
        assertEquals("收藏", detail.mFavoriteText.getText().toString());
        // The first click must flip the label to 已收藏 once the server answers. The second, freshly
        // opened detail has to read that state back, and clicking it again returns the goods to
        // 收藏.
        detail.mFavoritesBtn.performClick();
        waitFor("the favourite", () -> detail.mFavoriteText.getText().toString().equals("已收藏"));

        GoodsDetailActivity again = open(2002);
        assertEquals("已收藏", again.mFavoriteText.getText().toString());
        again.mFavoritesBtn.performClick();
        waitFor("the favourite removed", () -> again.mFavoriteText.getText().toString().equals("收藏"));
    }

    @Test
    public void storeAndCustomerServiceOpenTheirScreens() {
        GoodsDetailActivity detail = open(2001);
        detail.mShopBtn.performClick();
        Intent store = nextStarted();
        assertEquals(BrandActivity.class.getName(), store.getComponent().getClassName());
        // The store button hands the goods' brand on as brand_id; m01 is the brand the backend
        // gives goods 2001.
        assertEquals("m01", store.getStringExtra("brand_id"));

        detail.mAssistantBtn.performClick();
        Intent dial = nextStarted();
        // Customer service starts ACTION_DIAL with a tel: URI, which opens the dialler with the
        // number rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void withdrawnGoodsCannotBeBought() {
        GoodsDetailActivity detail = open(2007);
        // Opening withdrawn goods toasts at once and relabels the buy button. A click then starts
        // nothing, so nextStarted returns null.
        assertEquals("商品已下架，先去别的地方看看吧", toast());
        assertEquals("商品已下架", detail.mBuyButton.getText().toString());
        detail.mBuyButton.performClick();
        assertFalse(nextStarted() != null);
    }
}
