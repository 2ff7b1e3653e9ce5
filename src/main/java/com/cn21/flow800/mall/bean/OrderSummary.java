/*
 * A Serializable summary of one order with plain accessors that store and return values unchanged,
 * without null or range checks. It lacks OrderDetail's reminder, payment, service and flow-item
 * fields, and it adds order_id and bottom_note, which OrderDetail does not hold.
 */
package com.cn21.flow800.mall.bean;

import java.io.Serializable;

/**
 * @describe 订单概要
 */

public class OrderSummary implements Serializable {
    /**
     * Fields are package-private like those of OrderDetail, so code in the same package may access
     * them directly.
     */
    String order_id;    // 订单号
    String logo_addr;   // 卖家商铺logo
    String store_name;  // 商铺名称
    int goods_id;       // 商品id
    /**
     * The total is text, not a number, in the same way as OrderDetail.total_fee.
     */
    String total_fee;    // 订单总价
    String goods_name;   // 商品名称
    String recharge_num;// 充值号码
    String goods_pic_addr; // 订单流量类型小图标
    /**
     * Reads 0 when unset. Only the code and message are kept here, without the reminder text that
     * OrderStatus2 and OrderDetail also hold.
     */
    int order_status_code; //订单状态类型
    String order_status_msg; // 订单状态描述
    /**
     * mch_id, goods_type and band_app_id have the same names and types as fields in OrderDetail,
     * so a summary and a detail can be compared on these values.
     */
    String mch_id;
    String bottom_note;
    int goods_type;
    String band_app_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getLogo_addr() {
        return logo_addr;
    }

    public void setLogo_addr(String logo_addr) {
        this.logo_addr = logo_addr;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getRecharge_num() {
        return recharge_num;
    }

    public void setRecharge_num(String recharge_num) {
        this.recharge_num = recharge_num;
    }

    public String getGoods_pic_addr() {
        return goods_pic_addr;
    }

    public void setGoods_pic_addr(String goods_pic_addr) {
        this.goods_pic_addr = goods_pic_addr;
    }

    public int getOrder_status_code() {
        return order_status_code;
    }

    public void setOrder_status_code(int order_status_code) {
        this.order_status_code = order_status_code;
    }

    public String getOrder_status_msg() {
        return order_status_msg;
    }

    public void setOrder_status_msg(String order_status_msg) {
        this.order_status_msg = order_status_msg;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getBottom_note() {
        return bottom_note;
    }

    public void setBottom_note(String bottom_note) {
        this.bottom_note = bottom_note;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public String getBand_app_id() {
        return band_app_id;
    }

    public void setBand_app_id(String band_app_id) {
        this.band_app_id = band_app_id;
    }
}
