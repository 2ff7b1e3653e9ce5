/*
 * Opens the goods detail screen for one mall row through IntentRouter after recording the
 * flowMall_goodsdetails event.
 */
package com.cn21.flow800.mall.adapter;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

class GoodsDetailClickListener implements View.OnClickListener {
	final int goodsId;
	final MallSmoothAdapter adapter;

	GoodsDetailClickListener(MallSmoothAdapter adapter, int goodsId) {
		this.adapter = adapter;
		this.goodsId = goodsId;
	}

	@Override
	public void onClick(View v) {
		StatisticsHelper.trackEvent(adapter.context, "flowMall_goodsdetails");
		IntentRouter.openGoodsDetail(adapter.context, goodsId);

	}
}
