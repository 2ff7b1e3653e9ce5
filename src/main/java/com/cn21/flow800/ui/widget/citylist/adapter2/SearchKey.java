/*
 * Holds one mutable search string, null until setKey is called; clone returns a field-by-field
 * copy through Object.clone.
 */
package com.cn21.flow800.ui.widget.citylist.adapter2;

public class SearchKey implements Cloneable {

	private String key;

	public SearchKey() {
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
