/*
 * Click handler that calls IntentRouter.startEmpty only while the fragment reports no logged-in
 * user. Otherwise the click does nothing.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

/**
 * 头部的登录点击监听器
 */
class LoginClickListener implements View.OnClickListener {
	final TabMineFragment fragment;

	LoginClickListener(TabMineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (!fragment.isLoggedIn) {
			IntentRouter.startEmpty(fragment.getActivity());
		}
	}
}
