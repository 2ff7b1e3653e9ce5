/*
 * Provides the brand tab of search results. It installs a BrandAdapter over the shared brands
 * list, opens taps through BrandItemClickListener and requests pages with category 2.
 * BrandPageCallback writes results back into brands, offset and totalCount. A delivered
 * SelectedLabel event restarts the search.
 */
package com.cn21.flow800.search.fragment;

import android.view.View;

import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.adapter.BrandAdapter;
import com.cn21.flow800.model2.SelectedLabel;
import com.cn21.flow800.net.api3.SearchApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class SearchBrandFragment extends BaseSearchFragment {
    /**
     * Read by the adapter, the click listener and the callback, so it must be changed in place.
     */
    List<BrandActivity2> brands = new ArrayList<>();
    BrandAdapter brandAdapter;

    @Override
    protected void initAdapter() {
        // The adapter is built over the same list object that the callback fills.
        brandAdapter = new BrandAdapter(getActivity(), brands, 0);
        mXListView.setAdapter(brandAdapter);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mXListView.setOnItemClickListener(new BrandItemClickListener(this));
    }

    @Override
    protected void loadData() {
        // Category 2 is set on every request before calling the search API.
        category = 2;

        Observable observable = SearchApi.getInstance().searchByType(keyword, searchType, category, offset, pageSize);
        // Unlike the activity and goods tabs, this builder sets returnToLoginAllowed instead of
        // autoLoginOnExpired.
        new TaskSubscriber.Builder().returnToLoginAllowed(true).callback(new BrandPageCallback(this)).build(getActivity(), observable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventBusFavoriteBrandsRefresh(SelectedLabel even) {
        offset = 0;
        totalCount = 0;
        brands.clear();
        showState(1);
        loadData();
    }
}
