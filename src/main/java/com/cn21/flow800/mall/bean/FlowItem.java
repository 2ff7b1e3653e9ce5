package com.cn21.flow800.mall.bean;

/**
 * One flow size that an operator offers (getAttribution.do flow_items).
 */
public class FlowItem {

	int items_id;
	String items_name;

	public int getItems_id() {
		return items_id;
	}
	public void setItems_id(int items_id) {
		this.items_id = items_id;
	}
	public String getItems_name() {
		return items_name;
	}
	public void setItems_name(String items_name) {
		this.items_name = items_name;
	}
}
