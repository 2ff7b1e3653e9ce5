/*
 * Holds one page of goods search results: the items, the offset for the next request, the item
 * count and the total count. startLoadGoods and loadMoreGoods send the same searchGoods request
 * through a TaskSubscriber. They differ only in the callback and listener that receive the result,
 * and each passes the requested offset on to its callback.
 */
package com.cn21.flow800.mall.bean;

import android.content.Context;

import com.cn21.flow800.mall.flowlist.GoodsListListener;
import com.cn21.flow800.mall.flowlist.GoodsResultListener;
import com.cn21.flow800.mall.goods.GoodsInfoApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GoodsList {

	/**
	 * Starts as an empty list, so getItems does not return null unless setItems(null) is called.
	 */
	List<GoodsItem> items = new ArrayList<GoodsItem>();

	/**
	 * Offset to pass as the offset argument of the next search to get the following page.
	 */
	int next_offset;

	int item_count;

	int total_count;


	/**
	 * Loads a further page; the result goes to LoadMoreCallback and then to the
	 * GoodsResultListener.
	 */
	public void loadMoreGoods(Context cxt, int offset, int limit, String keyword, String tag, int price_min, int price_max, int order_type, int sort_order, int flow_level, int goods_type, int recharge_region, GoodsResultListener goodsResultListener){
		Observable observable = GoodsInfoApi.getInstance().searchGoods(offset, limit, keyword, tag, price_min, price_max, order_type, sort_order, flow_level, goods_type, recharge_region);
		new TaskSubscriber.Builder()
				.callback(new LoadMoreCallback(this, offset, goodsResultListener))
				.build(cxt, observable);
	}

	/**
	 * Loads the first or a fresh result set; the result goes to GoodsListCallback and then to the
	 * GoodsListListener. Unlike the detail and operator requests, neither search call sets
	 * returnToLoginAllowed.
	 */
	public void startLoadGoods(Context cxt, int offset, int limit, String keyword, String tag, int price_min, int price_max, int order_type,
							   int sort_order, int flow_level, int goods_type, int recharge_region, GoodsListListener listListener) {
		Observable observable = GoodsInfoApi.getInstance().searchGoods(offset, limit, keyword, tag, price_min, price_max, order_type, sort_order, flow_level, goods_type, recharge_region);
		new TaskSubscriber.Builder()
				.callback(new GoodsListCallback(this, offset, listListener))
				.build(cxt, observable);
	}




	public List<GoodsItem> getItems() {
		return items;
	}

	public void setItems(List<GoodsItem> items) {
		this.items = items;
	}

	public int getNext_offset() {
		return next_offset;
	}

	public void setNext_offset(int next_offset) {
		this.next_offset = next_offset;
	}

	public int getItem_count() {
		return item_count;
	}

	public void setItem_count(int item_count) {
		this.item_count = item_count;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}
}
