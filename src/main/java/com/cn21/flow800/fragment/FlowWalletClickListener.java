/*
 * Click handler that opens the wallet through IntentRouter with the fragment's host activity, then
 * records the my_flowwallet statistics event.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

/**
 * 我的钱包点击监听器
 */
class FlowWalletClickListener implements View.OnClickListener {
	final TabMineFragment fragment;

	FlowWalletClickListener(TabMineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		IntentRouter.openWallet(fragment.getActivity());
		StatisticsHelper.trackEvent(fragment.getActivity(),
				"my_flowwallet");
	}
}
