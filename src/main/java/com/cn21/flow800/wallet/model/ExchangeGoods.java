/*
 * Plain holder for one exchangeable good: name, description, exchange rule, logo URL, exchange
 * price and market price, each a String with a getter and setter. Nothing is checked or converted,
 * so prices stay text and any field left unset reads as null.
 */
package com.cn21.flow800.wallet.model;

/**
 * 兑换商品
 */

public class ExchangeGoods {
    //商品描述
    private String goods_desc;
    //兑换价格
    private String exchange_price;
    //兑换规则
    private String exchange_rule;
    //商品logo
    private String logo_url;
    //市场参考价
    private String market_price;
    //商品名称
    private String name;

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getExchange_price() {
        return exchange_price;
    }

    public void setExchange_price(String exchange_price) {
        this.exchange_price = exchange_price;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    /**
     * Returned exactly as stored; a caller that needs a number must parse it itself.
     */
    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExchange_rule() {
        return exchange_rule;
    }

    public void setExchange_rule(String exchange_rule) {
        this.exchange_rule = exchange_rule;
    }
}
