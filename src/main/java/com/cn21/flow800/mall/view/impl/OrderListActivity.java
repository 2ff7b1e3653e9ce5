/*
 * Screen that lists the user's orders page by page in an XListView, with an empty-state layout
 * when there are none. onCreate binds views, wires one click listener per order action into the
 * adapter and loads page 0. loadOrders sends each page request through one lazily created request
 * model. Its callback then uses updateListState, replaceOrders or appendOrders to update the list.
 * Pull-to-refresh, load-more, a retry click, pay events and login events all lead back to
 * loadOrders. A result from an order detail screen patches one row's status in place.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.mall.bean.OnItemClickListener;
import com.cn21.flow800.mall.bean.OrderSummary;
import com.cn21.flow800.mall.common.CommonPlaceholder;
import com.cn21.flow800.mall.model.impl.StringRequestModelImpl;
import com.cn21.flow800.mall.view.widget.CommonDialog;
import com.cn21.flow800.mall.view.widget.OrderListAdapter;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh/load-more listener, so the XListView calls onRefresh and onLoadMore
 * here.
 */
public class OrderListActivity extends BaseMallActivity implements XListView.OnRefreshLoadListener {

    @BindView(R.id.title_bar)
    FLTitleBar mTitleBarView;

    @BindView(R.id.aty_order_list_listview)
    XListView mXListView;
    @BindView(R.id.view_empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Normally created in setupListView; replaceOrders and appendOrders also create one if it is
     * still null.
     */
    OrderListAdapter adapter;

    /**
     * Built on the first loadOrders call and then reused for every page, so addRequest registers
     * it only once.
     */
    StringRequestModelImpl orderRequest;
    /**
     * Page index sent with the next request; onRefresh resets it to 0 and onLoadMore sends it
     * unchanged.
     */
    int pageIndex = 0;
    int pageSize = 15;
    /**
     * Read by updateListState to choose the empty placeholder; nothing in this class changes it
     * from 0.
     */
    int totalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsHelper.trackEvent(this, "my_order");
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        context = this;
        initViews();
        // The busy state is set before the first request so the user sees loading until page 0
        // answers.
        setBusy(true);
        loadOrders(pageIndex, pageSize);
    }

    private void initViews() {
        setupTitleBar();
        setupListView();
    }

    private void setupTitleBar() {
        mTitleBarView.attachStatusBar(true, 1, null);
        mTitleBarView.setTitle("我的订单");
        mTitleBarView.setDividerHidden(true);
        mTitleBarView.getLeftIcon().setOnClickListener(new OrderListBackClickListener(this));
    }

    private void setupListView() {
        // Each listener below gets this activity as its only constructor argument. The adapter
        // setter names do not match the listeners they receive: for example, setCloseInfo gets the
        // place-order listener.
        adapter = new OrderListAdapter(this);
        // 设置适配器的按钮回调
        adapter.setCancelInfo(createCancelCallback());
        adapter.setConfirmInfo(createStoreDetailCallback());
        adapter.setDeliveryInfo(createOrderDetailCallback());
        adapter.setPayInfo(createPayCallback());
        adapter.setRefundInfo(createRefundCallback());
        adapter.setDealInfo(createConfirmReceiptCallback());
        adapter.setCloseInfo(createPlaceOrderCallback());

        mXListView.setAdapter(adapter);
        mXListView.setOnRefreshLoadListener(this);
        mXListView.setOnScrollListener(new LoadMoreScrollListener(mXListView));
        // Load-more starts off, so only pull-to-refresh can fire until something turns it back on.
        mXListView.setLoadMoreEnabled(false);
    }

    private OnItemClickListener createCancelCallback() {
        return new OrderCancelItemListener(this);
    }

    void showCancelDialog(final int position, final OrderSummary order) {
        // The delete listener fills the first listener slot and the second slot is null; the
        // confirm-arrival dialog below does the reverse.
        new CommonDialog(this, new OrderDeleteClickListener(this, order, position), null)
                .setTitleText("取消订单")
                .setMsgText("您是否确认要取消该订单")
                .setButtonTexts("取消订单", "保留订单")
                .show();
    }

    private OnItemClickListener createStoreDetailCallback() {
        return new StoreDetailItemListener(this);
    }

    private OnItemClickListener createOrderDetailCallback() {
        return new OrderDetailItemListener(this);
    }

    private OnItemClickListener createPayCallback() {
        return new ContinuePayItemListener(this);
    }

    private OnItemClickListener createRefundCallback() {
        return new RefundProcessItemListener(this);
    }

    private OnItemClickListener createConfirmReceiptCallback() {
        return new ConfirmReceiptItemListener(this);
    }

    private OnItemClickListener createPlaceOrderCallback() {
        return new GoodsOrderClickListener(this);
    }

    void showConfirmArrivalDialog(final int position, final OrderSummary order) {
        new CommonDialog(this, null, new OrderListCancelClickListener(this, order, position))
                .setTitleText("确认到账")
                .setMsgText("您是否确认您的流量已到账")
                .setButtonTexts("还未到账", "确认到账")
                .show();
    }

    /**
     * For example, loadOrders(0, 15) on the first call creates and registers the model, then
     * requests page 0 with 15 rows. The callback also keeps the requested page index, so it can
     * tell a refresh from an append.
     */
    void loadOrders(final int pageIndex, final int pageSize) {
        if (orderRequest == null) {
            orderRequest = new StringRequestModelImpl();
            addRequest(orderRequest);
        }
        orderRequest.requestByIds(pageIndex, pageSize, new OrderListLoadCallback(this, pageIndex));
    }

    final void updateListState(boolean isRefresh, int pageIndex, int pageSize, int totalCount) {
        // The helper gets the field pageSize; the argument pageSize is not used.
        XListViewHelper.updateRefreshState(mXListView, isRefresh, mainHandler, pageIndex, this.pageSize, totalCount);
        // The empty placeholder shows only on page 0 while the field totalCount is 0; otherwise the
        // list stays visible.
        if (pageIndex == 0 && this.totalCount == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.showErrorText(R.drawable.icon_no_data, "您还没有下单哦~");
        } else {
            mXListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the whole list, as on page 0; appendOrders below adds a page to the end.
     */
    void replaceOrders(List<OrderSummary> list) {
        if (adapter == null) {
            adapter = new OrderListAdapter(this);
        }
        adapter.replaceOrders(list);
        adapter.notifyDataSetChanged();
    }

    void appendOrders(List<OrderSummary> list) {
        if (adapter == null) {
            adapter = new OrderListAdapter(this);
        }
        adapter.addOrders(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only request code 1 with non-null data is handled. A missing "order_position" extra gives -1
     * and a missing "order_status" gives 0, and both go straight to the adapter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 1:
                    int position = data.getIntExtra("order_position", -1);
                    int status = data.getIntExtra("order_status", 0);
                    String statusStr = data.getStringExtra("order_status_msg");
                    adapter.updateOrderStatus(position, status, statusStr);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always goes back to page 0, whatever page was last loaded.
        pageIndex = 0;
        loadOrders(pageIndex, pageSize);
    }

    @Override
    public void onLoadMore() {
        loadOrders(pageIndex, pageSize);
    }

    @Override
    public void setLoadingVisible(boolean isShow) {
        super.setLoadingVisible(isShow);
        // A new retry listener is installed on every call, so a retry click replaces the old
        // handler.
        setRetryListener(new RefreshClickListener(this));
    }


    /**
     * Runs on the main thread, so refreshing the list from a pay event is done on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(CommonPlaceholder event){
        onRefresh();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        StatisticsHelper.trackEvent(this, "my_order");
    }

    /**
     * After a login, the list is reloaded from page 0 in the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder event) {
        onRefresh();
    }
}
