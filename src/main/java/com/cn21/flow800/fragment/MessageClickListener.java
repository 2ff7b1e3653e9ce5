/*
 * Click handler that records my_msg against the fragment's activity, then opens the message center
 * using the context supplied at construction.
 */
package com.cn21.flow800.fragment;

import android.content.Context;
import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

/**
 * 消息中心点击监听器
 */
class MessageClickListener implements View.OnClickListener {
	final TabMineFragment fragment;
    /**
     * Used only for navigation, separately from the fragment's activity.
     */
    final Context context;

	MessageClickListener(TabMineFragment fragment, Context context) {
		this.fragment = fragment;
        this.context = context;
	}

	@Override
	public void onClick(View v) {
		StatisticsHelper.trackEvent(fragment.getActivity(),
				"my_msg");
		IntentRouter.openMessageCenter(context);
	}
}
