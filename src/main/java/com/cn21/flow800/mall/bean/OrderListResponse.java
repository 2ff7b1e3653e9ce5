package com.cn21.flow800.mall.bean;

import java.util.List;

/**
 * One page of the user's orders (pagingOrderSelect.do).
 */
public class OrderListResponse {

	List<OrderSummary> items;
	int next_offset;
	int total_count;

	public List<OrderSummary> getItems() {
		return items;
	}
	public void setItems(List<OrderSummary> items) {
		this.items = items;
	}
	public int getNext_offset() {
		return next_offset;
	}
	public void setNext_offset(int next_offset) {
		this.next_offset = next_offset;
	}
	public int getTotal_count() {
		return total_count;
	}
	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}
}
