/*
 * Turns the outcome of a product-detail request into DetailLoadListener calls. The listener gets
 * onLoaded with the parsed GoodsDetail on success, error code 1 for a server fault or a missing
 * result, and error code 3 when there is no network.
 */
package com.cn21.flow800.mall.bean;

import com.cn21.flow800.mall.flowlist.DetailLoadListener;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.util.Logger;

class GoodsDetailCallback extends ResultCallback {
	final GoodsDetail outer;
	final DetailLoadListener listener;

	public GoodsDetailCallback(GoodsDetail goodsDetail, DetailLoadListener loadLinester) {
		this.outer = goodsDetail;
		this.listener = loadLinester;

	}

	/**
	 * Any payload that is not a GoodsDetail, including null, is handled the same way as a server
	 * fault (code 1).
	 */
	@Override
	public void onSuccess(Object data) {
		Logger.logVerbose("TAG", "访问商品数据成功");
		GoodsDetail goodsDetail = null;
		if(data instanceof GoodsDetail){
			goodsDetail = (GoodsDetail)data;
		}
		if(goodsDetail != null ){
			listener.onLoaded(goodsDetail);
			Logger.logVerbose("TAG", "商品数据解析：" + goodsDetail.getGoods_name());
		} else {
			Logger.logVerbose("TAG", "商品数据服务器故障");
			//这里null 提示服务器故障
			listener.onError(1);
		}
	}

	/**
	 * The server's code and message are not passed on; every server error becomes code 1.
	 */
	@Override
	public void onServerError(String code, String message) {
		listener.onError(1);
	}

	/**
	 * The network case is the only one that reports code 3, which lets the listener tell it apart
	 * from a server fault.
	 */
	@Override
	public void onNetWorkError(String code, String message) {
		Logger.logVerbose("TAG", "访问商品数据，没有网络");
		listener.onError(3);
	}

}
