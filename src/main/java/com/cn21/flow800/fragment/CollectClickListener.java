/*
 * Click handler that opens favorites through the context given at construction, then records
 * my_mycollect against the fragment's current activity.
 */
package com.cn21.flow800.fragment;

import android.content.Context;
import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

/**
 * 收藏点击监听器
 */
class CollectClickListener implements View.OnClickListener {
    final TabMineFragment fragment;
    /**
     * Used only for navigation. The statistics call uses fragment.getActivity() instead, so the
     * two references are separate.
     */
    final Context context;

    CollectClickListener(TabMineFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        IntentRouter.openFavorites(context);
        StatisticsHelper.trackEvent(fragment.getActivity(),
                "my_mycollect");
    }
}
