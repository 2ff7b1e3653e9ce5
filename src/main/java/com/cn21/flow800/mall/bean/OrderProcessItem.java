/*
 * Serializable step in an order's progress: a description of the step and its time, both kept as
 * strings.
 */
package com.cn21.flow800.mall.bean;

import java.io.Serializable;

public class OrderProcessItem implements Serializable{
	
	String order_process;
	String order_time;
	
	public String getOrder_process() {
		return order_process;
	}
	public void setOrder_process(String order_process) {
		this.order_process = order_process;
	}
	public String getOrder_time() {
		return order_time;
	}
	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}
}
