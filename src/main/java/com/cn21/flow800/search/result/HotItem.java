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

	public void setType(int type) {
		this.type = type;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String[] getHot_words() {
		return hot_words;
	}

	public void setHot_words(String[] hot_words) {
		this.hot_words = hot_words;
	}
}
