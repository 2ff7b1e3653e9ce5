/*
 * Receives a selected text together with its sort id.
 */
package com.cn21.flow800.mall.flowlist;

public interface KeywordListener {
	void onSelected(String text, int sortId);
}
