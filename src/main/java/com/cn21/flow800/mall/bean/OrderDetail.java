/*
 * Carries the full details of one order: goods and store names, image paths, the status code with
 * its text and reminder, the recharge number, the payment method, fees, service contact fields and
 * directed-flow items. It is a Serializable holder with no logic of its own. Every getter returns
 * the stored field, and every setter stores its argument unchanged, without checks for null or
 * range. The status trio has the same names and types as in OrderStatus2, and many goods and store
 * fields also appear in OrderSummary.
 */
package com.cn21.flow800.mall.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {
    /**
     * Fields are package-private, so classes in this package can read and write them directly
     * without the accessors.
     */
    String goods_pic_addr;
    String goods_name;
    String logo_addr;
    /**
     * The list is held by reference, and getParam_items returns that same list object, so edits
     * made through it change this detail.
     */
    List<GoodsParam> param_items ;
    /**
     * When nothing sets them, int fields default to 0 and String or List fields to null, so those
     * are the unset values callers see.
     */
    int order_status_code;
    /**
     * The status code, message and reminder are separate fields; setting one never updates the
     * others.
     */
    String order_status_msg;
    String order_status_remind;
    String order_start_date;
    String recharge_num;
    int goods_id;
    String platform_serv_qq;
    /**
     * store_serv_type is a numeric code stored next to store_serv_num, and this class defines no
     * mapping between them.
     */
    int store_serv_type;
    String store_serv_num;
    String key_qq;
    String recharge_info;
    /**
     * pay_method is a numeric code with its text in pay_method_msg. The two are set independently,
     * and nothing here keeps them in step.
     */
    int pay_method;
    String pay_method_msg;
    String mch_id;
    String store_name;
    /**
     * The total fee is kept as text, so any arithmetic on it needs parsing by the caller first.
     */
    String total_fee;
    String remind_info;
    String spare_operator_region;
    /**
     * goods_type is passed through as given; this class does not interpret it.
     */
    int goods_type;
    String band_app_id;
    int dir_flow_type;
    /**
     * Held by reference like param_items: getDir_flow_item returns the stored list itself, which
     * is null if it was never set.
     */
    List<DirFlowItem> dir_flow_item;
    String activity_pic_addr;
    String activity_link_addr;

    /**
     * The accessors do not follow field order; the key_qq pair comes first and the recharge_info
     * pair comes last.
     */
    public String getKey_qq() {
        return key_qq;
    }

    public void setKey_qq(String key_qq) {
        this.key_qq = key_qq;
    }

    public String getGoods_pic_addr() {
        return goods_pic_addr;
    }

    public void setGoods_pic_addr(String goods_pic_addr) {
        this.goods_pic_addr = goods_pic_addr;
    }

    public String getLogo_addr() {
        return logo_addr;
    }

    public void setLogo_addr(String logo_addr) {
        this.logo_addr = logo_addr;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public List<GoodsParam> getParam_items() {
        return param_items;
    }

    public void setParam_items(List<GoodsParam> param_items) {
        this.param_items = param_items;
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

    public String getOrder_status_remind() {
        return order_status_remind;
    }

    public void setOrder_status_remind(String order_status_remind) {
        this.order_status_remind = order_status_remind;
    }

    public String getOrder_start_date() {
        return order_start_date;
    }

    public void setOrder_start_date(String order_start_date) {
        this.order_start_date = order_start_date;
    }

    public String getRecharge_num() {
        return recharge_num;
    }

    public void setRecharge_num(String recharge_num) {
        this.recharge_num = recharge_num;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getPlatform_serv_qq() {
        return platform_serv_qq;
    }

    public void setPlatform_serv_qq(String platform_serv_qq) {
        this.platform_serv_qq = platform_serv_qq;
    }

    public int getStore_serv_type() {
        return store_serv_type;
    }

    public void setStore_serv_type(int store_serv_type) {
        this.store_serv_type = store_serv_type;
    }

    public String getStore_serv_num() {
        return store_serv_num;
    }

    public void setStore_serv_num(String store_serv_num) {
        this.store_serv_num = store_serv_num;
    }

    public int getPay_method() {
        return pay_method;
    }

    public void setPay_method(int pay_method) {
        this.pay_method = pay_method;
    }

    public String getPay_method_msg() {
        return pay_method_msg;
    }

    public void setPay_method_msg(String pay_method_msg) {
        this.pay_method_msg = pay_method_msg;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getRemind_info() {
        return remind_info;
    }

    public void setRemind_info(String remind_info) {
        this.remind_info = remind_info;
    }

    public String getSpare_operator_region() {
        return spare_operator_region;
    }

    public void setSpare_operator_region(String spare_operator_region) {
        this.spare_operator_region = spare_operator_region;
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

    public int getDir_flow_type() {
        return dir_flow_type;
    }

    public void setDir_flow_type(int dir_flow_type) {
        this.dir_flow_type = dir_flow_type;
    }

    public List<DirFlowItem> getDir_flow_item() {
        return dir_flow_item;
    }

    public void setDir_flow_item(List<DirFlowItem> dir_flow_item) {
        this.dir_flow_item = dir_flow_item;
    }

    public String getActivity_pic_addr() {
        return activity_pic_addr;
    }

    public void setActivity_pic_addr(String activity_pic_addr) {
        this.activity_pic_addr = activity_pic_addr;
    }

    public String getActivity_link_addr() {
        return activity_link_addr;
    }

    public void setActivity_link_addr(String activity_link_addr) {
        this.activity_link_addr = activity_link_addr;
    }

    public String getRecharge_info() {
        return recharge_info;
    }

    public void setRecharge_info(String recharge_info) {
        this.recharge_info = recharge_info;
    }
}
