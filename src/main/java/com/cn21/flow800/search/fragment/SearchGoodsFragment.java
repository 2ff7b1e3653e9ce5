/*
 * Provides the goods tab of search results. It installs a CollectionGoodsAdapter over the shared
 * goods list, opens taps through GoodsItemClickListener and requests pages with category 5.
 * GoodsPageCallback updates goods, offset and totalCount. A delivered ContractPeriodFilter event
 * restarts the search from the start.
 */
package com.cn21.flow800.search.fragment;

import android.view.View;

import com.cn21.flow800.model2.ContractPeriodFilter;
import com.cn21.flow800.mall.adapter.CollectionGoodsAdapter;
import com.cn21.flow800.mall.bean.GoodsInfo;
import com.cn21.flow800.net.api3.SearchApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class SearchGoodsFragment extends BaseSearchFragment {
    /**
     * The same list instance is used by the adapter, the click listener and the callback, so it is
     * only ever cleared or appended to.
     */
    List<GoodsInfo> goods = new ArrayList<>();
    CollectionGoodsAdapter goodsAdapter;

    /**
     * 初始化适配器
     */
    @Override
    protected void initAdapter() {
        // Wraps the goods list that GoodsPageCallback fills.
        goodsAdapter = new CollectionGoodsAdapter(getActivity(), goods);
        mXListView.setAdapter(goodsAdapter);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mXListView.setOnItemClickListener(new GoodsItemClickListener(this));
    }

    @Override
    protected void loadData() {
        // Sets category 5 before every request.
        category = 5;

        Observable observable = SearchApi.getInstance().searchByType(keyword, searchType, category, offset, pageSize);
        new TaskSubscriber.Builder().autoLoginOnExpired(true).callback(new GoodsPageCallback(this)).build(getActivity(), observable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventBusFavoriteGoodsRefresh(ContractPeriodFilter even) {
        offset = 0;
        totalCount = 0;
        goods.clear();
        showState(1);
        loadData();
    }
}
