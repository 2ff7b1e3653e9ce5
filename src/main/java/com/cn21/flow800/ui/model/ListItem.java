/*
 * Plain holder for a list row's title, subtitle, checked flag and count, filled through its
 * constructors and setters.
 */
package com.cn21.flow800.ui.model;

public class ListItem {
	String title;
	String subtitle;
	boolean checked;
	/**
	 * count stays 0 unless the four-argument constructor or setCount sets it; checked is set only
	 * through the constructors.
	 */
	int count;

	public ListItem(){
	}

	public ListItem(String title, String subtitle, boolean checked) {
		this.title = title;
		this.subtitle = subtitle;
		this.checked = checked;
	}

	public ListItem(String title, String subtitle, boolean checked, int count) {
		this.title = title;
		this.subtitle = subtitle;
		this.checked = checked;
		this.count = count;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
