/*
 * Base for the favorites lists. It inflates the favorites layout, binds the list with ButterKnife,
 * and then calls the subclass hooks initAdapter, initViews and loadData in that order. initViews
 * connects pull-to-refresh and scroll loading to this fragment. It then shows either the
 * no-network state or the busy state followed by a first load. Refresh sets the paging fields back
 * to zero before reloading, while load-more reloads with them unchanged. This class never advances
 * pageIndex, so moving to the next page is left to other code.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.util.NetworkUtils;

/**
 * 收藏夹Fragment
 */

public class BaseCollectionFragment extends BaseFragment implements XListView.OnRefreshLoadListener {
    @BindView(R.id.collection_listView)
    XListView mXListView;
    /**
     * Zero-based page passed by subclasses to their requests. It is reset to 0 on refresh and
     * never incremented in this class.
     */
    protected int pageIndex = 0;
    protected int pageSize = 10;
    /**
     * Reset together with pageIndex but not read in this class.
     */
    protected int pageOffset = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        // Binding has to come before initAdapter, because subclass initAdapter calls setAdapter on
        // mXListView, which stays null until it is bound.
        ButterKnife.bind(this, view);
        initAdapter();
        this.initViews(view);
        return view;
    }

    protected void initAdapter() {
    }

    protected void initViews(View view) {
        // Keeps a layout that BaseFragment or a subclass already found, and otherwise looks it up
        // in the newly inflated view.
        if (emptyLayout == null) {
            emptyLayout = (EmptyLayout) view.findViewById(R.id.view_empty_layout);
        }
        // Assigned before showState(4) below, because setLoadingVisible hands retryListener to the
        // empty layout at that moment.
        retryListener = new BaseCollectionResetListener(this);
        mXListView.setPullLoadEnable(true);
        mXListView.setOnRefreshLoadListener(this);
        mXListView.setOnScrollListener(new LoadMoreScrollListener(mXListView));
        // With no network, state 4 is shown and nothing is requested, so data only arrives later
        // through a retry or a refresh.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            this.showState(4);
        } else {
            this.showState(1);
            this.loadData();
        }
    }

    protected void loadData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // 0 显示列表, 1 加载中, 2 无收藏, 4 网络不可用, 7 无数据
    public void showState(int state) {
        // The list is hidden first, so every state except 0 leaves it hidden. An unlisted value
        // such as 3 reaches default and only hides the list.
        mXListView.setVisibility(View.GONE);
        switch (state) {
            case 0:
                this.setBusy(false);
                mXListView.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.setBusy(true);
                break;
            case 2:
                ErrorInfo error = new ErrorInfo();
                error.setErrorImageId(R.drawable.icon_no_data);
                error.setErrorMessage(getString(R.string.error_nofavorite));
                this.showEmptyState(true, error);
                break;
            case 4:
                this.setLoadingVisible(true);
                break;
            case 7:
                this.setEmptyVisible(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from the first page before reloading.
        pageIndex = 0;
        pageOffset = 0;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Reloads with the current pageIndex. Nothing here moves it forward.
        loadData();
    }
}
