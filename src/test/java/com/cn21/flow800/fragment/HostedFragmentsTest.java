package com.cn21.flow800.fragment;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.cn21.flow800.mall.goods.GoodsInfoApi;
import com.cn21.flow800.net.api3.CollectionApi;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.BrandActivity;
import com.cn21.flow800.ui.FavoriteActivity;
import com.cn21.flow800.ui.RecordsActivity;
import com.cn21.flow800.util.IntentRouter;

import org.junit.Test;

/** The brand, favourite and record fragments in the screens that host them (part I's). */
public class HostedFragmentsTest extends AppTestCase {

    @Test
    public void brandPagesListTheBrandsActivitiesAndGoods() {
        IntentRouter.openBrand(app(), "b01", 1);
        BrandActivity brand = started(BrandActivity.class);
        BrandActFragment acts = fragment(brand, BrandActFragment.class);
        BrandGoodsFragment goods = fragment(brand, BrandGoodsFragment.class);
        // b01's three activities, newest first, and its store's goods
        waitFor("the brand's activities and goods", () -> acts.getView() != null && rows(first(acts.getView(), ListView.class)) == 3
                && texts(acts.getView()).contains("每日签到领30M") && texts(goods.getView()).contains("电信全国流量500M"));
    }

    @Test
    public void favouritesListWhatWasCollected() {
        signIn(PHONE);
        CollectionApi.getInstance().collectActivity("1005").toBlocking().first();
        CollectionApi.getInstance().collectBrand("b02").toBlocking().first();
        GoodsInfoApi.getInstance().collectGoods("2003").toBlocking().first();
        IntentRouter.openFavorites(app());
        FavoriteActivity favourites = started(FavoriteActivity.class);
        CollectionActFragment acts = fragment(favourites, CollectionActFragment.class);
        CollectionGoodsFragment goods = fragment(favourites, CollectionGoodsFragment.class);
        CollectionBrandFragment brands = fragment(favourites, CollectionBrandFragment.class);
        waitFor("the three lists", () -> texts(acts.getView()).contains("每日签到领30M")
                && texts(goods.getView()).contains("联通全国流量1G") && texts(brands.getView()).contains("晴天应用"));
    }

    @Test
    public void recordsListTheTrafficReceived() {
        signIn(PHONE);
        assertTrue(com.cn21.flow800.net.api.ActivityApi.getInstance().getSpecialRecharge("1001", "0").isSuccessful());
        IntentRouter.openRecords(app());
        RecordsActivity records = started(RecordsActivity.class);
        RecordMonthFragment month = fragment(records, RecordMonthFragment.class);
        waitFor("this month's record", () -> texts(month.getView()).contains("新用户注册送500M全国流量"));
    }
}
