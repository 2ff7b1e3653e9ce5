package com.cn21.flow800.mall.bean;

/**
 * One flow size that an operator offers (getAttribution.do flow_items).
 */
public class FlowItem {

	/**
	 * The id of this flow size; items_name is the text that goes with it.
	 */
	int items_id;
	String items_name;

	public int getItems_id() {
		return items_id;
	}
	public String getItems_name() {
		return items_name;
	}
}
