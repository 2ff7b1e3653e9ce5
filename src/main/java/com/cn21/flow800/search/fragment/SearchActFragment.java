/*
 * Provides the activity tab of search results. It installs an ActivityInfoAdapter over the shared
 * activities list, opens taps through ActItemClickListener and requests pages through SearchApi
 * with category 1. Results arrive in ActPageCallback, which updates activities, offset and
 * totalCount. A delivered PriceRangeFilter event restarts the search from the first page.
 */
package com.cn21.flow800.search.fragment;

import android.view.View;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.adapter.ActivityInfoAdapter;
import com.cn21.flow800.model2.PriceRangeFilter;
import com.cn21.flow800.net.api3.SearchApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class SearchActFragment extends BaseSearchFragment {

    /**
     * Shared with the adapter, the click listener and the page callback. The adapter reads this
     * list directly, so it must be changed in place, not replaced.
     */
    List<ActivityInfo> activities = new ArrayList<ActivityInfo>();
    ActivityInfoAdapter activityAdapter;

    @Override
    protected void initAdapter() {
        // Runs before initView, so mXListView is already bound by onCreateView.
        activityAdapter = new ActivityInfoAdapter(getActivity(), activities);
        mXListView.setAdapter(activityAdapter);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Set after super.initView, which may already have started the first request.
        mXListView.setOnItemClickListener(new ActItemClickListener(this));
    }

    @Override
    protected void loadData() {
        // The category is fixed before each request, because the base class field could hold
        // another value.
        category = 1;

        Observable observable = SearchApi.getInstance().searchByType(keyword, searchType, category, offset, pageSize);
        // The request carries the current keyword, searchType, offset and pageSize. The result is
        // handed to a new ActPageCallback.
        new TaskSubscriber.Builder().autoLoginOnExpired(true).callback(new ActPageCallback(this)).build(getActivity(), observable);
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventBusFavoriteActsRefresh(PriceRangeFilter even) {
        offset = 0;
        totalCount = 0;
        activities.clear();
        showState(1);
        loadData();
    }
}
