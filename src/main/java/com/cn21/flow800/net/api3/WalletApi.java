/*
 * Singleton client for the points wallet: balance, goods list and detail, exchange records, in/out
 * records and the activity list. Each method turns its arguments into strings in a map, posts them
 * to one endpoint and maps the reply with ResponseConverter into that endpoint's model. The list
 * calls share an offset/count paging pair.
 */
package com.cn21.flow800.net.api3;

import com.cn21.flow800.net.convert.ResponseConverter;
import com.cn21.flow800.wallet.model.ActivityItem;
import com.cn21.flow800.wallet.model.ExchangeGoods;
import com.cn21.flow800.wallet.model.ExchangeRecordPage;
import com.cn21.flow800.wallet.model.GoodsPage;
import com.cn21.flow800.wallet.model.InOutRecordPage;
import com.cn21.flow800.wallet.model.WalletBalance;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * [API]点券钱包相关
 */
public class WalletApi extends BaseApiClient {

    /**
     * Built eagerly and reached only through getInstance, so every caller uses the same object.
     */
    private static WalletApi instance = new WalletApi();

    private WalletApi() {
    }

    public static WalletApi getInstance() {
        return instance;
    }

    /**
     * 获取点券余额
     */
    public Observable fetchBalance() {
        Map<String, String> params = new HashMap<String, String>();

        return post(params, "getBalance.do").map(new ResponseConverter<WalletBalance>(WalletBalance.class));
    }

    /**
     * 获取商品列表
     */
    public Observable fetchGoodsList(int offset, int count) {
        Map<String, String> params = new HashMap<String, String>();
        // offset and count go out as decimal strings, so offset 0 and count 20 become "0" and
        // "20"; zero or negative values are passed through unchanged.
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(count));

        return post(params, "getGoodsList.do").map(new ResponseConverter<GoodsPage>(GoodsPage.class));
    }

    /**
     * 商品详情
     */
    public Observable fetchGoodsInfo(String goodsId) {
        Map<String, String> params = new HashMap<String, String>();
        // goodsId is sent under goods_id, the same key that exchangeGoods in SinglePointApi uses
        // for the item being exchanged.
        params.put("goods_id", goodsId);

        return post(params, "getGoodsInfo.do").map(new ResponseConverter<ExchangeGoods>(ExchangeGoods.class));
    }

    /**
     * 商品兑换记录
     *
     * 分页参数:offset count
     */
    public Observable fetchExchangeRecords(int offset, int count) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(count));

        return post(params, "getGoodsExchangRecord.do").map(new ResponseConverter<ExchangeRecordPage>(ExchangeRecordPage.class));
    }

    /**
     * 点券出入账记录
     *
     * @param type 记录类型
     */
    public Observable fetchTrafficRecords(int offset, int count, String type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(count));
        // type is forwarded as given, including null, since HashMap accepts null values.
        params.put("type", type);

        return post(params, "getTrafficInOutRecord.do").map(new ResponseConverter<InOutRecordPage>(InOutRecordPage.class));
    }

    /**
     * 获取活动列表(award_type固定为2)
     */
    public Observable fetchActivityList(int offset, int count) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(count));
        params.put("award_type", "2");

        return post(params, "getActivityListByAwardType.do").map(new ResponseConverter<ActivityItem>(ActivityItem.class));
    }
}
