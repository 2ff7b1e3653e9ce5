/*
 * Serializable status of an order: a message, a colour value kept as a string, and the list of
 * progress steps.
 */
package com.cn21.flow800.mall.bean;

import java.io.Serializable;
import java.util.List;

public class OrderStatus implements Serializable{

	String order_status_msg;
	String order_status_color;
	/**
	 * Serializing an OrderStatus also serializes these OrderProcessItem entries, which are
	 * Serializable.
	 */
	List<OrderProcessItem> items;
	
	public String getOrder_status_msg() {
		return order_status_msg;
	}
	public void setOrder_status_msg(String order_status_msg) {
		this.order_status_msg = order_status_msg;
	}
	public String getOrder_status_color() {
		return order_status_color;
	}
	public void setOrder_status_color(String order_status_color) {
		this.order_status_color = order_status_color;
	}
	public List<OrderProcessItem> getItems() {
		return items;
	}
	public void setItems(List<OrderProcessItem> items) {
		this.items = items;
	}

	
}
