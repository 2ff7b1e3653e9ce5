/*
 * Click handler that opens the order list through IntentRouter with the fragment's host activity,
 * then records the my_myford statistics event.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

/**
 * 我的订单点击监听器
 */
class MyOrderClickListener implements View.OnClickListener {
	final TabMineFragment fragment;

	MyOrderClickListener(TabMineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		IntentRouter.openOrderList(fragment.getActivity());
		StatisticsHelper.trackEvent(fragment.getActivity(),
				"my_myford");
	}
}
