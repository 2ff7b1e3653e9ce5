package com.cn21.flow800.search.result;

/**
 * One group of hot-search words from getHotSearchList; type is one of the HotType codes (6 carries
 * the search box hint).
 */
public class HotItem {

	private int type;
	private String type_name;
	private String[] hot_words;

	public int getType() {
		return type;
	}

	public String getType_name() {
		return type_name;
	}

	/**
	 * Returns the array itself, so a caller's changes show in this item.
	 */
	public String[] getHot_words() {
		return hot_words;
	}
}
