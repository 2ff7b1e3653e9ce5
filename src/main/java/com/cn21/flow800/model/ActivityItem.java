/*
 * Read-only goods entry of an activity, made Serializable so it can be written with Java
 * serialization.
 */
package com.cn21.flow800.model;

import java.io.Serializable;

/**
 * One goods entry of a sale activity (ActivityInfo.item).
 */
public class ActivityItem implements Serializable {

    /**
     * Changing this value makes copies serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int goods_id;
    private String goods_name;
    private String goods_pic_addr;
    /**
     * Both prices are kept as the server's text, so nothing here rounds or compares them.
     */
    private String goods_price;
    private String goods_sale_price;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_pic_addr() {
        return goods_pic_addr;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_sale_price() {
        return goods_sale_price;
    }
}
