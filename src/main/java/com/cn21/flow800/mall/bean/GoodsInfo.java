package com.cn21.flow800.mall.bean;

import java.io.Serializable;

/**
 * A goods entry of the collection, merchant and search goods pages.
 */
public class GoodsInfo implements Serializable {

	int goods_id;
	String goods_name;
	String goods_pic_addr;
	String tags;
	String goods_price;
	int sales_count;
	int visible;

	public int getGoods_id() {
		return goods_id;
	}
	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}
	public String getGoods_pic_addr() {
		return goods_pic_addr;
	}
	public void setGoods_pic_addr(String goods_pic_addr) {
		this.goods_pic_addr = goods_pic_addr;
	}
	public String getTags() {
		return tags;
	}
	public void setTags(String tags) {
		this.tags = tags;
	}
	public String getGoods_price() {
		return goods_price;
	}
	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}
	public int getSales_count() {
		return sales_count;
	}
	public void setSales_count(int sales_count) {
		this.sales_count = sales_count;
	}
	public int getVisible() {
		return visible;
	}
	public void setVisible(int visible) {
		this.visible = visible;
	}
}
