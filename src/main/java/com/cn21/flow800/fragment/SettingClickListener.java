/*
 * Click handler that starts SettingActivity with an explicit intent through the fragment's own
 * startActivity, then records the my_set statistics event.
 */
package com.cn21.flow800.fragment;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.SettingActivity;

/**
 * 设置点击监听器
 */
class SettingClickListener implements View.OnClickListener {
	final TabMineFragment fragment;

	SettingClickListener(TabMineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				SettingActivity.class);
		fragment.startActivity(intent);
		StatisticsHelper.trackEvent(fragment.getActivity(),
				"my_set");
	}
}
