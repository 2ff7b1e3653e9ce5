/*
 * Wraps the list of HotItem entries in a response. item stays null until it is set.
 */
package com.cn21.flow800.search.result;

import java.util.List;

public class HotItemResponse {

	private List<HotItem> item;

	public List<HotItem> getItem() {
		return item;
	}

	public void setItem(List<HotItem> item) {
		this.item = item;
	}
}
