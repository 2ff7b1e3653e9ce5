/*
 * Click handler that records my_myinfo. It then calls IntentRouter.startEmpty when no user is
 * logged in, or otherwise opens the user info screen with the fragment's userInfo.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

/**
 * 我的信息点击监听器
 */
class MyInfoClickListener implements View.OnClickListener {
	final TabMineFragment fragment;

	MyInfoClickListener(TabMineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		StatisticsHelper.trackEvent(fragment.getActivity(),
				"my_myinfo");
		// The event above is recorded on both branches.
		if (!fragment.isLoggedIn) {
			IntentRouter.startEmpty(fragment.getActivity());
		} else {
			IntentRouter.openUserInfo(fragment.getActivity(),
					fragment.userInfo);
		}
	}
}
