/*
 * Holds one page of goods: the entries, the offset to ask for next, and the page and total counts.
 * item_count can be set but has no getter here, so it is never read back.
 */
package com.cn21.flow800.mall.bean;

import java.util.List;

/**
 * One page of goods (getGoodsCollection.do, getPageGoods.do, search results).
 */
public class GoodsCollectionBean {

	/**
	 * Null when nothing has set a list, since the field has no initial value.
	 */
	List<GoodsInfo> items;
	int next_offset;
	int item_count;
	int total_count;

	public List<GoodsInfo> getItems() {
		return items;
	}
	public void setItems(List<GoodsInfo> items) {
		this.items = items;
	}
	public int getNext_offset() {
		return next_offset;
	}
	public void setNext_offset(int next_offset) {
		this.next_offset = next_offset;
	}
	public void setItem_count(int item_count) {
		this.item_count = item_count;
	}
	public int getTotal_count() {
		return total_count;
	}
	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}
}
