/*
 * Plain holder for one page returned by queryDirectionalFlowList: goods items, item and total
 * counts, the next offset, usage instruction text and an advert address.
 */
package com.cn21.flow800.flowcon.response;

import com.cn21.flow800.mall.bean.GoodsItem;

import java.util.List;

public class DirectionalFlowPage {
	/**
	 * The fields have no initializers, so until set the ints read 0 and the strings and list read
	 * null.
	 */
	String flow_adver_addr;
	int item_count;
	List<GoodsItem> items;
	int next_offset;
	int total_count;
	String usage_instructions;
	public int getTotal_count() {
		return total_count;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	public int getItem_count() {
		return item_count;
	}

	public void setItem_count(int item_count) {
		this.item_count = item_count;
	}

	public int getNext_offset() {
		return next_offset;
	}

	public void setNext_offset(int next_offset) {
		this.next_offset = next_offset;
	}

	public String getUsage_instructions() {
		return usage_instructions;
	}

	public void setUsage_instructions(String usage_instructions) {
		this.usage_instructions = usage_instructions;
	}

	public String getFlow_adver_addr() {
		return flow_adver_addr;
	}

	public void setFlow_adver_addr(String flow_adver_addr) {
		this.flow_adver_addr = flow_adver_addr;
	}

	public List<GoodsItem> getItems() {
		return items;
	}

	public void setItems(List<GoodsItem> items) {
		this.items = items;
	}
	
	
	
}
