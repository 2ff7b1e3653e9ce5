/*
 * Search bar handler that logs an analytics event and then starts SearchActivity from the home
 * fragment's host activity through IntentRouter.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.search.SearchActivity;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

class SearchClickListener implements View.OnClickListener {
    final TabHomeFragment fragment;

    SearchClickListener(final TabHomeFragment tabHomeFragment) {
        this.fragment = tabHomeFragment;
    }

    @Override
    public void onClick(final View view) {
        StatisticsHelper.trackEvent(this.fragment.getActivity(), "act_search");
        IntentRouter.startActivity(this.fragment.getActivity(), SearchActivity.class);
    }
}
