/*
 * Click handler that records my_directionalflow, then calls IntentRouter.openExclusiveFlowList
 * with the fragment's host activity.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

/**
 * 定向流量点击监听器
 */
class DirectionalFlowClickListener implements View.OnClickListener {
    final TabMineFragment fragment;

    DirectionalFlowClickListener(TabMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(fragment.getActivity(),
                "my_directionalflow");
        IntentRouter.openExclusiveFlowList(fragment.getActivity());
    }
}
