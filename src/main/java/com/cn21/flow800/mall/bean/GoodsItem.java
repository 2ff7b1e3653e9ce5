/*
 * Holds one product entry from a goods listing: id, name, tags, current and original price, sales
 * count, picture, type, flow size, app id and activity text. Equality and hashing depend only on
 * the product name.
 */
package com.cn21.flow800.mall.bean;

import com.google.gson.annotations.SerializedName;

public class GoodsItem {

	
	int goods_id;
	/**
	 * Maps the JSON key "goods_name" to this field for Gson.
	 */
	@SerializedName("goods_name")
	String goods_name;
	String tags;
	String goods_price;
	int sales_count;
	String goods_pic_addr;
	int goods_type;
	int flow_size;
	String band_app_id;
	String goods_original_price;	
	String activity_info;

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
	public String getGoods_pic_addr() {
		return goods_pic_addr;
	}
	public void setGoods_pic_addr(String goods_pic_addr) {
		this.goods_pic_addr = goods_pic_addr;
	}
	public int getGoods_type() {
		return goods_type;
	}
	public void setGoods_type(int goods_type) {
		this.goods_type = goods_type;
	}

	public int getFlow_size() {
		return flow_size;
	}

	public void setFlow_size(int flow_size) {
		this.flow_size = flow_size;
	}
	public String getBand_app_id() {
		return band_app_id;
	}
	public void setBand_app_id(String band_app_id) {
		this.band_app_id = band_app_id;
	}

	public String getGoods_original_price() {
		return goods_original_price;
	}

	public void setGoods_original_price(String goods_original_price) {
		this.goods_original_price = goods_original_price;
	}

	public String getActivity_info() {
		return activity_info;
	}

	public void setActivity_info(String activity_info) {
		this.activity_info = activity_info;
	}

	/**
	 * Compares only goods_name, so two items with different ids but the same name are equal, and
	 * two items that both have a null name are also equal. Subclasses pass the instanceof test.
	 */
	@Override
	public boolean equals(Object o) {
		boolean b;
		if(this == o) b = true;
		else if (!(o instanceof GoodsItem)) b = false;
		else{
			GoodsItem item2 = (GoodsItem)o;
			if(this.goods_name != null){
				b = goods_name.equals(item2.goods_name);
			} else {
				if(item2.goods_name != null){
					b = false;
				} else {
					b = true;
				}
			}
		}
		return b;
	}

	/**
	 * Uses only goods_name, matching equals. A null name hashes to 0.
	 */
	@Override
	public int hashCode() {
		int i = 0;
		if(goods_name != null){
			i = goods_name.hashCode();
		}
		return i;
	}
}
