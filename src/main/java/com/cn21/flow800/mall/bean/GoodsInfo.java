package com.cn21.flow800.mall.bean;

/**
 * A goods entry of the collection, merchant and search goods pages: a GoodsItem with its on-sale
 * state.
 */
public class GoodsInfo extends GoodsItem {

	/**
	 * The on-sale state of this entry, as the number the server sends.
	 */
	int visible;

	public int getVisible() {
		return visible;
	}
}
