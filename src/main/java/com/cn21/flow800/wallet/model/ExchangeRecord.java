/*
 * A read-only exchange record. No field has a setter, so values arrive by reflection or keep their
 * defaults (null strings, status 0).
 */
package com.cn21.flow800.wallet.model;

/**
 * 商品兑换记录（getGoodsExchangRecord.do 的一项）
 */
public class ExchangeRecord {
    private String order_id;
    private String name;
    private String logo_url;
    /** 1 兑换中，2 兑换成功，3 兑换失败 */
    private int status;
    private String phone_id;
    private String exchange_date;

    public String getOrder_id() {
        return order_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    /**
     * The code is returned as stored, with no check against the three listed values.
     */
    public int getStatus() {
        return status;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public String getExchange_date() {
        return exchange_date;
    }
}
