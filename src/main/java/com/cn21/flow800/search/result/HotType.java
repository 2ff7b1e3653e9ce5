/*
 * Integer codes for the kinds of hot-search entry: activity 1, brand 2, special sale 3, city 4,
 * mall 5 and hint 6. The class is abstract and holds only constants, so SearchResultPage extends
 * it to use these names.
 */
package com.cn21.flow800.search.result;

public abstract class HotType {

	/**********************************************************
	 * 热门搜索type
	 *********************************************************/

	/**
	 * 活动
	 */
	public final static int HOT_TYPE_ACTIVITY = 1;
	/**
	 * 品牌
	 */
	public final static int HOT_TYPE_BRAND = 2;
	/**
	 * 特卖
	 */
	public final static int HOT_TYPE_SALE = 3;
	/**
	 * 城市
	 */
	public final static int HOT_TYPE_CITY = 4;
	/**
	 * 商城
	 */
	public final static int HOT_TYPE_MALL = 5;
	/**
	 * 提示
	 */
	public final static int HOT_TYPE_HINT = 6;

}
