/*
 * A paged list of purchases for one goods id taken from the Intent. PagedListPresenter fetches the
 * pages and calls back showFirstPage, appendList, clearList and updateListState. The adapter is
 * chosen once, from the goods type of the first item of the first non-empty page: type 1 uses
 * MallSmoothAdapter and type 2 uses SellFlowAdapter. Pulling to refresh calls onRefresh, which
 * calls showPage, and loading more calls showGoods with false.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.GoodsItem;
import com.cn21.flow800.mall.flowlist.PagePanelView;
import com.cn21.flow800.mall.adapter.MallSmoothAdapter;
import com.cn21.flow800.mall.recharge.PagedListPresenter;
import com.cn21.flow800.mall.view.FlowListView;
import com.cn21.flow800.flowcon.view.widget.SellFlowAdapter;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

import java.util.List;

public class DetailGoodsListAty extends BaseMallActivity implements FlowListView, XListView.OnRefreshLoadListener {

    @BindView(R.id.title_bar)
    FLTitleBar mTitleBarView;
    @BindView(R.id.aty_detail_goods_list_listview)
    XListView mXListView;
    @BindView(R.id.view_empty_layout)
    EmptyLayout emptyLayout;

    MallSmoothAdapter adapter;
    SellFlowAdapter flowAdapter;
    PagePanelView presenter;
    /**
     * Defaults to 0 when the extra is missing or when the Intent is null.
     */
    int goodsId;
    /**
     * Set only by setupAdapter, so before any non-empty page arrives it is 0 and clearList does
     * nothing.
     */
    int goodsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_goods_list);
        ButterKnife.bind(this);

        this.context = this;
        Intent intent = getIntent();
        if (null != intent) {
            goodsId = intent.getIntExtra("goods_id", 0);
        }
        initView();
        setBusy(true);
        loadData();
    }

    private void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBarView.attachStatusBar(true, 1, null);
        mTitleBarView.setTitle("购买列表");
        mTitleBarView.setDividerHidden(true);
        mTitleBarView.getLeftIcon().setOnClickListener(new DetailGoodsFinishListener(this));
    }

    private void setupAdapter(int type) {
        this.goodsType = type;
        // Runs only until one adapter exists. A type other than 1 or 2 creates no adapter and
        // attaches no listeners, so the next page tries again. Refresh and load-more listeners are
        // attached only on this first successful setup.
        if (null == adapter && null == flowAdapter) {
            if (1 == type) {
                adapter = new MallSmoothAdapter(context);
                mXListView.setAdapter(adapter);
            } else if (2 == type) {
                // One listener instance handles both the item click and the secondary click.
                DetailGoodsItemClickListener listener = new DetailGoodsItemClickListener(this);
                flowAdapter = new SellFlowAdapter(context, false);
                flowAdapter.setItemClickCallback(listener);
                flowAdapter.setSecondaryClickCallback(listener);
                mXListView.setAdapter(flowAdapter);
            }
            mXListView.setOnRefreshLoadListener(this);
            mXListView.setOnScrollListener(new LoadMoreScrollListener(mXListView));
            mXListView.setPullLoadEnable(true);
            mXListView.setPullRefreshEnable(true);
        }
    }

    private void loadData() {
        // Created once and registered with setOrderPresenter, so onDestroy releases it.
        if (null == presenter) {
            presenter = new PagedListPresenter(context, this);
            setOrderPresenter(presenter);
        }
        // The first load goes through the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void updateListState(boolean isRefresh, int pageIndex, int pageSize, int totalCount) {
        XListViewHelper.updateRefreshState(mXListView, isRefresh, mainHandler, pageIndex, pageSize, totalCount);
        // Page 0 with a total count of 0 means the goods is no longer listed, so the empty layout
        // replaces the list.
        if (0 == pageIndex && 0 == totalCount) {
            mXListView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.showErrorText(R.drawable.icon_no_data, "该商品已下架~");
        } else {
            // Only the list is shown again here; the empty layout keeps its current visibility.
            mXListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearList() {
        if (1 == goodsType) {
            if (null != adapter) {
                adapter.clear();
            }
        } else if (2 == goodsType) {
            if (null != flowAdapter) {
                flowAdapter.clearItems();
            }
        }
    }

    @Override
    public void showFirstPage(List<GoodsItem> dataSet) {
        // A null or empty page, or a null first item, leaves the list unchanged. The type of the
        // whole page is read from its first item only.
        if (null != dataSet && dataSet.size() > 0 && null != dataSet.get(0)) {
            int type = dataSet.get(0).getGoods_type();
            setupAdapter(type);
            if (1 == type) {
                if (null != adapter) {
                    adapter.addItems(dataSet);
                    adapter.notifyDataSetChanged();
                }
            } else if (2 == type) {
                if (null != flowAdapter) {
                    flowAdapter.addItems(dataSet);
                    flowAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void appendList(List<GoodsItem> items) {
        // The same guards and type choice as showFirstPage apply, so a page whose first item is
        // null is dropped entirely.
        if (null != items && items.size() > 0 && null != items.get(0)) {
            int type = items.get(0).getGoods_type();
            setupAdapter(type);
            if (1 == type) {
                // As on the first page, a page whose type has no adapter is skipped.
                if (null != adapter) {
                    adapter.addItems(items);
                    adapter.notifyDataSetChanged();
                }
            } else if (2 == type) {
                if (null != flowAdapter) {
                    flowAdapter.addItems(items);
                    flowAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Requires the presenter, which loadData creates before its first call to onRefresh.
        presenter.showPage(goodsId);
    }

    @Override
    public void onLoadMore() {
        presenter.showGoods(goodsId, false);
    }
}
