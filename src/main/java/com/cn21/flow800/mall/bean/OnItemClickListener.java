package com.cn21.flow800.mall.bean;

/**
 * @describe recyclerview 点击item的监听
 */

public interface OnItemClickListener<T> {
	/**
	 * position is the item's adapter index, and item is the element at that index.
	 */
	void onClick(int position, T item);
}
