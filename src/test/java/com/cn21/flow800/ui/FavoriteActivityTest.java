/*
 * The favourites test adds an activity, a brand and a good through the API, blocking on each call.
 * It then opens the screen and switches tabs by tapping their titles. The records test receives
 * one activity's traffic, then checks this month's sum and the total sum on the records screen.
 */
package com.cn21.flow800.ui;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;

import com.cn21.flow800.mall.goods.GoodsInfoApi;
import com.cn21.flow800.net.api.ActivityApi;
import com.cn21.flow800.net.api3.CollectionApi;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.util.IntentRouter;

import org.junit.Test;

/** The mine tab's "我的收藏" (activities, goods, brands) and the records of traffic received. */
public class FavoriteActivityTest extends AppTestCase {

    @Test
    public void favouritesInThreeTabs() {
        signIn("13312340071");
        CollectionApi.getInstance().collectActivity("1005").toBlocking().first();
        CollectionApi.getInstance().collectBrand("b02").toBlocking().first();
        // Good 2003 should show as 联通全国流量1G under the 商品 tab.
        GoodsInfoApi.getInstance().collectGoods("2003").toBlocking().first();

        IntentRouter.openFavorites(app());
        FavoriteActivity favorites = started(FavoriteActivity.class);
        waitForText(favorites, "活动", "商品", "商家", "每日签到领30M");
        tap(favorites, "商品");
        waitForText(favorites, "联通全国流量1G");
        tap(favorites, "商家");
        waitForText(favorites, "晴天应用");
    }

    /** Records: this month's and the total received, each with its sum. */
    @Test
    public void recordsByMonthAndTotal() {
        signIn("13312340072");
        // Receives activity 1001's traffic, which lists as 新用户注册送500M全国流量; this call is not
        // blocked on.
        ActivityApi.getInstance().getSpecialRecharge("1001", "0");
        IntentRouter.openRecords(app());
        RecordsActivity records = started(RecordsActivity.class);
        waitForText(records, "领取记录|", "本月领取", "累积领取", "新用户注册送500M全国流量");
        // Label text followed by the sum; a single 500M record makes this month's sum and the
        // total both 500M.
        String month = records.getString(com.cn21.flow800.R.string.exchange_record_month_text) + "500M";
        String total = records.getString(com.cn21.flow800.R.string.exchange_record_total_text) + "500M";
        waitForText(records, month, total);
        // getFragments counts only the fragments held directly by this activity's fragment
        // manager.
        assertEquals(2, records.getSupportFragmentManager().getFragments().size());
    }
}
