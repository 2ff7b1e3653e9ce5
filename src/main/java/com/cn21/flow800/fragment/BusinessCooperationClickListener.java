/*
 * Click handler that records the my_busicooperation statistics event, then calls
 * IntentRouter.openCooperation with the fragment's host activity.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

/**
 * 商务合作点击监听器
 */
class BusinessCooperationClickListener implements View.OnClickListener {
    /**
     * Owning fragment; its activity is read at click time.
     */
    final TabMineFragment fragment;

    BusinessCooperationClickListener(TabMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(fragment.getActivity(),
                "my_busicooperation");
        IntentRouter.openCooperation(fragment.getActivity());
    }
}
