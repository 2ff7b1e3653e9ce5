/*
 * Opens the exclusive flow sell list for a flow-type row. It passes the flow size, the goods type
 * and the adapter's current region and operator code. Before starting, it records a total event
 * and, when the region is non-empty, a second event whose name joins the region and the flow size.
 */
package com.cn21.flow800.mall.adapter;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.flowcon.view.ExclusiveFlowSellListActivity;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.Logger;

class FlowSellClickListener implements View.OnClickListener {
	final int flowSize;
	final int goodsType;
	final MallSmoothAdapter adapter;

	FlowSellClickListener(MallSmoothAdapter adapter, int flowSize, int goodsType) {
		this.adapter = adapter;
		this.flowSize = flowSize;
		this.goodsType = goodsType;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ExclusiveFlowSellListActivity.class);
		intent.putExtra("flowSize", flowSize);
		intent.putExtra("goods_type", goodsType);
		// Region and operator code are read at click time, so setter calls on the adapter affect
		// rows that are already bound.
		intent.putExtra("effectRegion", adapter.effectRegion);
		intent.putExtra("operatorCode", adapter.operatorCode);

		try {
			StatisticsHelper.trackEvent(adapter.context, "flowMall_directionalflow_total");
			Logger.logDebug("TAG", "埋点城市：" + adapter.effectRegion);
			if (adapter.effectRegion != null && !adapter.effectRegion.equals("")) {
				Logger.logDebug("TAG", "埋点的城市ID: " + adapter.effectRegion);
				// For example, region "20" with flowSize 500 produces the event
				// flowMall_directionalflow_ID_20_500.
				StatisticsHelper.trackEvent(adapter.context, "flowMall_directionalflow_ID_" + adapter.effectRegion + "_" + flowSize);
				Logger.logDebug("TAG", "完整的埋点的城市ID: " + "flowMall_directionalflow_ID_" + adapter.effectRegion + "_" + flowSize);
			} else {
				Logger.logDebug("TAG", "埋点城市null");
			}
		} catch (Exception e) {
			// Analytics errors are printed and swallowed, so the activity below still starts.
			e.printStackTrace();
		}

		adapter.context.startActivity(intent);
	}
}
