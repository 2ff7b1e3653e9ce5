/*
 * Favorites list of goods, built on BaseCollectionFragment. initAdapter attaches a
 * CollectionGoodsAdapter over goods, initViews adds item clicks and a delete bubble menu with one
 * entry, and loadData requests the current page of saved goods from GoodsInfoApi. Each request is
 * built with autoLoginOnExpired and reports to CollectionGoodsCallback. A ContractPeriodFilter
 * event clears the list and reloads from the first page with the busy state.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.model2.ContractPeriodFilter;
import com.cn21.flow800.mall.adapter.CollectionGoodsAdapter;
import com.cn21.flow800.mall.bean.GoodsInfo;
import com.cn21.flow800.mall.goods.GoodsInfoApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 收藏的商品
 */
public class CollectionGoodsFragment extends BaseCollectionFragment {

    CollectionGoodsAdapter adapter;
    /**
     * Created at field initialisation, so it already exists when initAdapter runs from
     * onCreateView.
     */
    List<GoodsInfo> goods = new ArrayList<>();

    @Override
    protected void initAdapter() {
        adapter = new CollectionGoodsAdapter(this.getActivity(), goods);
        mXListView.setAdapter(adapter);
    }

    @Override
    protected void initViews(View view) {
        // Runs super first so the list listeners and the first load are in place before the click
        // handlers are added.
        super.initViews(view);
        mXListView.setOnItemClickListener(new CollectionGoodsItemClickListener(this));
        List<String> contentItems = new ArrayList<>();
        contentItems.add("删除");
        BubbleMenu.create().attachToListView(getActivity(), mXListView, contentItems, new CollectionGoodsLongClickListener(this));
    }

    @Override
    protected void loadData() {
        // Requests page pageIndex with pageSize items, which is 10 unless a subclass changes it.
        Observable observable = GoodsInfoApi.getInstance().getGoodsCollection(pageIndex, pageSize);
        new TaskSubscriber.Builder()
                .autoLoginOnExpired(true)
                .callback(new CollectionGoodsCallback(this))
                .build(this.getActivity(), observable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusFavoriteGoodsRefresh(ContractPeriodFilter contractPeriodFilter) {
        // Restarts paging at the first page before the list is emptied and reloaded.
        pageIndex = 0;
        pageOffset = 0;
        this.goods.clear();
        //再次loading数据
        this.showState(1);
        this.loadData();
    }
}
