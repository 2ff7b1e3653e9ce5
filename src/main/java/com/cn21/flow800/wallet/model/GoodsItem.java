/*
 * A read-only holder for one exchangeable product. Every field, market price included, is a string
 * and has no setter.
 */
package com.cn21.flow800.wallet.model;

/**
 * 点券可兑换的商品（getGoodsList.do 的一项）
 */
public class GoodsItem {
    private String goods_id;
    private String name;
    private String logo_url;
    private String market_price;

    public String getGoods_id() {
        return goods_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getMarket_price() {
        return market_price;
    }
}
