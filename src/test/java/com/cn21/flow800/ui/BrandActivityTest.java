package com.cn21.flow800.ui;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.cn21.flow800.model.MenuActivity;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.util.IntentRouter;

import org.junit.Test;

public class BrandActivityTest extends AppTestCase {

    /** From an activity's brand link: header, activities and goods tabs, follow, then unfollow. */
    @Test
    public void brandPageShowsHeaderTabsAndFollows() {
        signIn("13312340001");
        IntentRouter.openBrand(app(), "b01", 1);
        BrandActivity brand = started(BrandActivity.class);
        waitForText(brand, "官方活动与福利", "每日签到领30M", "流量来了|", "参与|120收藏");

        tap(brand, "商品");
        assertEquals(1, brand.mBrandViewPager.getCurrentItem());
        waitForText(brand, "电信全国流量500M");

        tap(brand, "收藏");
        waitForText(brand, "已收藏|");
        BrandAttentionActivity followed = launch(BrandAttentionActivity.class);
        waitFor("the followed brand listed", () -> followed.brands.size() == 1);
        assertEquals("b01", followed.brands.get(0).getBrand_id());

        tap(brand, "已收藏");
        waitFor("unfollowed", () -> !screen(brand).contains("已收藏"));
    }

    /** No brand followed: recommendations; "全部" lists all brands; a tap opens one. */
    @Test
    public void followedBrandsFallBackToRecommendationsAndAllBrands() {
        signIn("13312340002");
        BrandAttentionActivity followed = launch(BrandAttentionActivity.class);
        waitForText(followed, "推荐商家", "流量来了");
        assertEquals(4, followed.recommendBrands.size());

        tap(followed, "全部");
        BrandAttentionAllActivity all = started(BrandAttentionAllActivity.class);
        waitForText(all, "晴天应用");
        assertEquals(4, all.brands.size());
        clickRow(all.mXListView, 1);
        Intent opened = nextStarted();
        assertEquals(BrandActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(all.brands.get(0).getBrand_id(), opened.getStringExtra("brand_id"));
    }

    /** The discover tab's "流量圈" entry opens all brands. */
    @Test
    public void discoverEntryOpensAllBrands() {
        MenuActivity menu = new MenuActivity();
        menu.setFound_id("F003");
        IntentRouter.openFoundItem(app(), menu);
        assertEquals(BrandAttentionAllActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Unfollowing from the followed list removes the row; the last one gone, recommendations show. */
    @Test
    public void unfollowFromFollowedList() {
        signIn("13312340003");
        IntentRouter.openBrand(app(), "b03", 1);
        BrandActivity brand = started(BrandActivity.class);
        waitForText(brand, "城市生活");
        tap(brand, "收藏");
        waitForText(brand, "已收藏|");

        BrandAttentionActivity followed = launch(BrandAttentionActivity.class);
        waitForText(followed, "城市生活");
        longPressMenu(followed.mXListView, 1, "取消关注");
        tap(dialog(), "不再关注");
        waitFor("row removed, recommendations shown", () -> followed.brands.isEmpty() && followed.recommendBrands.size() == 4);
        assertEquals("取消关注成功", toast());
    }

    /** A brand the server does not know shows "no brand info"; a store id opens its brand. */
    @Test
    public void unknownBrandAndStoreId() {
        IntentRouter.openBrand(app(), "nosuch", 1);
        BrandActivity unknown = started(BrandActivity.class);
        waitForText(unknown, unknown.getString(com.cn21.flow800.R.string.error_no_brand_info));
        assertFalse(dialog().isShowing());

        IntentRouter.openBrand(app(), "m02", 2);
        BrandActivity store = started(BrandActivity.class);
        waitForText(store, "城市生活", "移动全国流量2G");
        assertEquals(1, store.mBrandViewPager.getCurrentItem());
        assertFalse(screen(store).contains("参与|"));
    }

    /** Server unreachable: the retry view, the busy spinner gone; a tap on retry when it is back loads the brand. */
    @Test
    public void retryAfterNetworkError() {
        online(false);
        IntentRouter.openBrand(app(), "b02", 1);
        BrandActivity brand = started(BrandActivity.class);
        try {
            waitForText(brand, "网络不给力，点击重试");
            assertFalse(dialog().isShowing());
        } finally {
            online(true);
        }
        retry(brand);
        waitForText(brand, "晴天应用");
    }
}
