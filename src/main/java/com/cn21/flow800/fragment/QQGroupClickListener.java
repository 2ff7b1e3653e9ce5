/*
 * Click handler for the QQ group entry. It tries to open the group through the QQ app using the
 * stored key. If that cannot happen, it copies the group number to the clipboard and shows a
 * toast. The statistics event is recorded either way.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.PermissionUtils;

/**
 * QQ群点击监听器
 */
class QQGroupClickListener implements View.OnClickListener {
	final TabMineFragment fragment;
	final String qqGroupKey;
	final String qqGroupNumber;
	final String groupName;

	QQGroupClickListener(TabMineFragment fragment, String qqGroupKey,
			String qqGroupNumber, String groupName) {
		this.fragment = fragment;
		this.qqGroupKey = qqGroupKey;
		this.qqGroupNumber = qqGroupNumber;
		this.groupName = groupName;
	}

	@Override
	public void onClick(View v) {
		boolean isQqAppInstalled = PermissionUtils.isAppInstalled(
				fragment.getActivity(), "com.tencent.mobileqq");
		// Short-circuit: openQqBizAgent runs only when the QQ package is installed. Both "not
		// installed" and "installed but returned false" lead to the clipboard copy.
		boolean hasQqIntentQueried = isQqAppInstalled
				&& IntentRouter.openQqBizAgent(fragment.getActivity(),
						qqGroupKey);
		if (!hasQqIntentQueried) {
			AppUtils.copyToClipboard(fragment.getActivity(), qqGroupNumber);
			ToastHelper.show(groupName + ",已复制到剪贴板");
		}
		StatisticsHelper.trackEvent(fragment.getActivity(),
				"my_QQgroup");
	}
}
