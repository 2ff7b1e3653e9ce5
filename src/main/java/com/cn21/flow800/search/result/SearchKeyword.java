package com.cn21.flow800.search.result;

/**
 * One keyword suggestion from keywordMatch; type is the HotType code of the result it leads to.
 */
public class SearchKeyword {

	private String title;
	private int type;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
