package com.cn21.flow800.search.result;

/**
 * One keyword suggestion from keywordMatch; type is the HotType code of the result it leads to.
 */
public class SearchKeyword {

	private String title;
	/**
	 * A HotType code, the same codes HotItem.type uses.
	 */
	private int type;

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}
}
