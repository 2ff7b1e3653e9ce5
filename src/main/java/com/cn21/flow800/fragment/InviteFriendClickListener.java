/*
 * Click handler that shows a new FriendShareDialog on the fragment's host activity, then records
 * the my_invitefriend statistics event.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog200.FriendShareDialog;

/**
 * 邀请好友点击监听器
 */
class InviteFriendClickListener implements View.OnClickListener {
	final TabMineFragment fragment;

	InviteFriendClickListener(TabMineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		new FriendShareDialog(fragment.getActivity()).show();
		StatisticsHelper.trackEvent(fragment.getActivity(),
				"my_invitefriend");
	}
}
