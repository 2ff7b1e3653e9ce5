/*
 * Click handler that records the my_feedback statistics event, then opens feedback through
 * IntentRouter using the fragment's host activity.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

/**
 * 意见反馈点击监听器
 */
class FeedbackClickListener implements View.OnClickListener {
	final TabMineFragment fragment;

	FeedbackClickListener(TabMineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		StatisticsHelper.trackEvent(fragment.getActivity(),
				"my_feedback");
		IntentRouter.openFeedback(fragment.getActivity());
	}
}
