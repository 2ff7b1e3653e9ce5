/*
 * Lists goods available for exchange, in pages of ten. onCreate builds the list, marks the screen
 * busy, and requests the page at offset 0. The result goes to a WalletGoodsCallback2 built with
 * this activity. Refresh restarts from offset 0 with a new goods list, while load-more reuses the
 * current offset. updateListState settles the indicators and list visibility from network
 * availability and whether goods is empty.
 */
package com.cn21.flow800.wallet;

import android.os.Bundle;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.net.api3.WalletApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.flow800.wallet.adapter.WalletGoodsListAdapter;
import com.cn21.flow800.wallet.model.GoodsItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class WalletGoodsActivity extends BaseActivity implements XListView.OnRefreshLoadListener {
    XListView listView;
    WalletGoodsListAdapter adapter;
    private FLTitlebarView titleBar;
    List<GoodsItem> goods;
    /**
     * offset is the start position sent with the next page request, and pageSize fixes each page
     * at 10 goods.
     */
    int offset = 0, pageSize = 10;
    int totalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_goods);
        initViews();
        setBusy(true);
        loadGoods();
    }

    private void initViews() {
        titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
        titleBar.setTitle("兑换商品");
        titleBar.setLeftBackVisible(true);
        titleBar.hideRightIcons();
        titleBar.setLeftBackClickListener(new WalletGoodsBackListener(this));

        goods = new ArrayList<>();
        listView = (XListView) findViewById(R.id.listView);
        listView.setOnRefreshLoadListener(this);
        listView.setOnScrollListener(new LoadMoreScrollListener(listView));
        // The adapter is built without the goods list, so it is not handed this list here.
        adapter = new WalletGoodsListAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * First clears busy, failure and loading, and shows the list. If the network is up and goods
     * is empty, it shows the error message and hides the list. If the network is down, it shows
     * the loading view and hides the list. For example, being online with 0 goods leaves only the
     * error message visible.
     */
    final void updateListState() {
        setBusy(false);
        showLoadFailed(false);
        setLoadingVisible(false);
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }

        boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
        if (networkAvailable) {
            // A null list counts as empty.
            boolean empty = goods == null || goods.isEmpty();
            if (empty) {
                showErrorWithMessage(true);
                if (listView != null) {
                    listView.setVisibility(View.GONE);
                }
            }
        } else {
            setLoadingVisible(true);
            if (listView != null) {
                listView.setVisibility(View.GONE);
            }
        }
    }

    private void loadGoods() {
        Observable task = WalletApi.getInstance().fetchGoodsList(offset, pageSize);
        WalletGoodsCallback2 callback = new WalletGoodsCallback2(this);
        new TaskSubscriber.Builder()
                .callback(callback)
                .build(this, task);
    }

    @Override
    public void onRefresh() {
        offset = 0; //刷新加载数据，offset = 0
        // A new list is started before reloading, so refreshed pages are not appended to old ones.
        goods = new ArrayList<>();
        loadGoods();
    }

    @Override
    public void onLoadMore() {
        // Keeps the current offset, so the next page follows the last one loaded.
        loadGoods();
    }
}
