/*
 * Serializable description of a recharge product: id, name, parameter list, price, region and
 * operator code, reminder text, store and logo, merchant and app ids, picture, type and
 * visibility. It also holds an optional directed-flow type with its item list and a recharge text
 * with an activity picture and link.
 */
package com.cn21.flow800.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also serializes both lists, so their elements must be serializable;
 * DirFlowItem is.
 */
public class RechargeGoods implements Serializable{

	/**
	 * Kept as a string here, while GoodsItem and GoodsDetail hold the goods id as an int.
	 */
	String goods_id;
	String goods_name;

	List<GoodsParam> param_items;

	String price;
	/**
	 * Region as a string; GoodsList.startLoadGoods takes recharge_region as an int, so a
	 * conversion is needed before one can be passed to the other.
	 */
	String recharge_region;
	int operator_code;

	/**
	 * Text to show to the user before recharging.
	 */
	String remind_info;		
	String store_name;

	String logo_addr;

	String mch_id;
	String band_app_id;
	String goods_pic_addr;

	int goods_type;
	int visible;

	/**
	 * Type of the directed-flow offer; dir_flow_item lists the apps it covers, each with an id,
	 * name and picture.
	 */
	int dir_flow_type;
	List<DirFlowItem> dir_flow_item;
	/**
	 * These three fields have the same names and types as the last three fields of
	 * OrderForPaySuccess, so the values can be copied across directly.
	 */
	String recharge_info;
	String activity_pic_addr;
	String activity_link_addr;

	public String getMch_id() {
		return mch_id;
	}
	public void setMch_id(String mch_id) {
		this.mch_id = mch_id;
	}
	public String getGoods_id() {
		return goods_id;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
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
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}

	public int getVisible() {
		return visible;
	}
	public void setVisible(int visible) {
		this.visible = visible;
	}
	public String getGoods_pic_addr() {
		return goods_pic_addr;
	}
	public void setGoods_pic_addr(String goods_pic_addr) {
		this.goods_pic_addr = goods_pic_addr;
	}
	public String getRecharge_region() {
		return recharge_region;
	}
	public void setRecharge_region(String recharge_region) {
		this.recharge_region = recharge_region;
	}

	public int getOperator_code() {
		return operator_code;
	}
	public void setOperator_code(int operator_code) {
		this.operator_code = operator_code;
	}
	public String getRemind_info() {
		return remind_info;
	}
	public void setRemind_info(String remind_info) {
		this.remind_info = remind_info;
	}
	public String getStore_name() {
		return store_name;
	}
	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}
	public String getLogo_addr() {
		return logo_addr;
	}
	public void setLogo_addr(String logo_addr) {
		this.logo_addr = logo_addr;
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

	public String getRecharge_info() {
		return recharge_info;
	}
	public void setRecharge_info(String recharge_info) {
		this.recharge_info = recharge_info;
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



}
