/*
 * Click handler that opens AppointmentActivity from the fragment's host activity, then records the
 * my_reservation statistics event.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.AppointmentActivity;
import com.cn21.flow800.util.IntentRouter;

/**
 * 我的预约点击监听器
 */
class AppointmentClickListener implements View.OnClickListener {
	/**
	 * Owning fragment; its host activity is read when the click happens, not at construction.
	 */
	final TabMineFragment fragment;

	AppointmentClickListener(TabMineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		IntentRouter.startActivityPlain(fragment.getActivity(),
                AppointmentActivity.class);
		StatisticsHelper.trackEvent(fragment.getActivity(),
				"my_reservation");
	}
}
