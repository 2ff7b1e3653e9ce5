/*
 * Forms the shared base of the search result tabs: a paged XListView with offset, pageSize and
 * totalCount, plus a set of numbered display states. onCreateView binds the list and calls
 * initAdapter and then initView, which shows the loading state and calls loadData if the network
 * is up. Subclasses supply the adapter, the request and the page callback, which writes offset and
 * totalCount back here. Pull-to-refresh resets paging to the start, and load-more reuses the
 * stored offset.
 */
package com.cn21.flow800.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.fragment.BaseFragment;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.XListView;

public class BaseSearchFragment extends BaseFragment implements XListView.OnRefreshLoadListener {
    @BindView(R.id.search_listView)
    XListView mXListView;

    /**
     * Start index of the next page. Page callbacks set it from the server's next_offset, and it is
     * reset to 0 to start over.
     */
    protected int offset = 0;
    /**
     * Number of items requested per page. It is also passed to the footer helper together with
     * totalCount.
     */
    protected int pageSize = 10;
    protected int totalCount = 0;

    /**
     * Category sent with the search request. Each subclass overwrites it inside loadData before
     * requesting.
     */
    protected int category = 1;
    protected String keyword = "";  // 搜索的关键字
    /**
     * Default 0 unless setType is called before loading.
     */
    protected int searchType;

    /**
     * Only affects requests made after the call. To rerun a search with the new word, call reload.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(int searchType) {
        this.searchType = searchType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        // Binding must come before initAdapter, because subclasses call mXListView.setAdapter
        // there.
        ButterKnife.bind(this, rootView);

        // The adapter is installed before initView, so the first loadData result has an adapter to
        // notify.
        initAdapter();
        initView(rootView);
        return rootView;
    }

    protected void initAdapter() {
    }

    protected void initView(View rootView) {
        // Looks up the empty layout only if BaseFragment has not already set it.
        if (emptyLayout == null) {
            emptyLayout = (EmptyLayout) rootView.findViewById(R.id.view_empty_layout);
        }
        // Retry resets paging and reloads from the first page.
        retryListener = new RefreshClickListener(this);

        mXListView.setLoadMoreEnabled(true);
        mXListView.setOnRefreshLoadListener(this);
        mXListView.setOnScrollListener(new LoadMoreScrollListener(mXListView));

        // With no network, state 4 is shown and no request is made. Otherwise the loading state is
        // shown and the first page is requested.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showState(4);
        } else {
            showState(1);
            loadData();
        }
    }

    protected void loadData() {
    }

    /**
     * Resets only offset, so the next result replaces the list. totalCount keeps its old value
     * until the response arrives.
     */
    public void reload() {
        offset = 0;
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The list is hidden first, and only state 0 shows it again. Codes not listed below, such as
     * 3, leave the list hidden and change nothing else.
     */
    public void showState(int showState) {
        mXListView.setVisibility(View.GONE);
        switch (showState) {
            case 0:
                setBusy(false);
                mXListView.setVisibility(View.VISIBLE);
                break;
            case 4:
                setLoadingVisible(true);
                break;
            case 1:
                setBusy(true);
                break;
            // Uses the no-search-result icon and message, as opposed to the generic empty view
            // used by state 7.
            case 2: {  // 空数据界面: 由子类调用loadData()后的Callback中进行控制
                ErrorInfo info = new ErrorInfo();
                info.setErrorImageId(R.drawable.icon_nosearch);
                info.setErrorMessage(getString(R.string.search_no_result));
                showEmptyState(true, info);
                break;
            }
            case 7:
                setEmptyVisible(true);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets both counters so the callback clears the list and the footer starts from scratch.
        offset = 0;
        totalCount = 0;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Continues from whatever offset the last successful page stored. After a failed page, the
        // offset is unchanged, so the same page is requested again.
        loadData();
    }
}
