/*
 * Holds one page of orders, with the next offset and the total count, through getters only.
 */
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
	public int getNext_offset() {
		return next_offset;
	}
	public int getTotal_count() {
		return total_count;
	}
}
