/*
 * Loads a paged list of directional flow goods filtered by flow size, region and operator code,
 * and shows it in an XListView. init stores the filters and wires the list view to a
 * SellFlowAdapter, the click listeners and this presenter as refresh and load-more listener. init
 * must run first, because resetNetParam and the callbacks use the adapter it creates. Each request
 * goes through FlowconOrderModel with the current offset and page size. FlowListCallback appends
 * each reply and advances mOffset and mTotalCount, and a refresh resets both to zero.
 */
package com.cn21.flow800.flowcon.directional;

import android.content.Context;
import android.os.Handler;

import com.cn21.flow800.flowcon.model.FlowconOrderModel;
import com.cn21.flow800.flowcon.view.widget.SellFlowAdapter;
import com.cn21.flow800.mall.bean.GoodsItem;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.XListView;

import java.util.List;

public class DirectionalFlowListPresenter extends BaseViewModel implements XListView.OnRefreshLoadListener {
    public DirectionalFlowListPresenter(Context context) {
        super(context);
    }

    private ApiCallback loadListCallback;
    private FlowconOrderModel model = new FlowconOrderModel();

    SellFlowAdapter mAdapter;
    XListView mXListView;

    /**
     * Offset of the next page to request, taken from the server's next_offset after each
     * successful page; mReqCount is the page size sent with every request.
     */
    int mOffset = 0;
    int mReqCount = 20;

    private int flowSize;
    private String effectRegion;
    private int operatorCode;

    public void init(int flowSize, String effectRegion, int operatorCode, XListView xListView) {
        this.flowSize = flowSize;
        this.effectRegion = effectRegion;
        this.operatorCode = operatorCode;
        mXListView = xListView;

        initListView();
    }

    /**
     * One FlowListCallback is created lazily and reused for every page request, so all replies
     * write into this presenter's paging state.
     */
    private ApiCallback getLoadListCallback() {
        if (loadListCallback == null) {
            loadListCallback = new FlowListCallback(this);
        }
        return loadListCallback;
    }

    /**
     * The reply is handled asynchronously by FlowListCallback. For example, if it returns
     * next_offset 20 and total_count 45, the next call asks for 20 items from offset 20.
     */
    public void loadOrderList() {
        model.queryDirectionalFlowList(mOffset, mReqCount, flowSize, effectRegion, operatorCode, getLoadListCallback());
    }

    /**
     * mAdapter is created in initListView, so this fails if init has not run yet.
     */
    public void resetNetParam() {
        mOffset = 0;
        mTotalCount = 0;
        mAdapter.clearItems();
    }

    @Override
    public void cancelNetwork() {
        model.unsubscribeAll();
    }

    /**
     * Total item count reported by the last successful page; 0 together with mOffset 0 tells the
     * callbacks that nothing has loaded since the last reset.
     */
    int mTotalCount = 0;

    /**
     * Items are appended, not replaced, so a refresh must clear the adapter through resetNetParam
     * before its reply arrives.
     */
    final void updateFlowList(List<GoodsItem> itemList) {
        if (mAdapter != null) {
            mAdapter.addItems(itemList);
            mAdapter.notifyDataSetChanged();
        }
    }

    final void updateListViewState(boolean isSuccess, int offset, int pageSize, int totalCount) {
        XListViewHelper.updateRefreshState(mXListView, isSuccess, new Handler(), offset,
                pageSize, totalCount);

        // When the first page reports no items at all, the list area is replaced by the no-data
        // message.
        if (offset == 0 && totalCount == 0) {
            showNoData("暂无商品~");
        }
    }

    private void initListView() {
        mAdapter = new SellFlowAdapter(mContext);
        FlowItemClickListener itemClickListener = new FlowItemClickListener(this);
        mAdapter.setItemClickCallback(itemClickListener);
        mAdapter.setSecondaryClickCallback(itemClickListener);
        mAdapter.setClickListener(new InstructionClickListener(this));
        mXListView.setAdapter(mAdapter);
        mXListView.setRefreshLoadListener(this);
        mXListView.setOnScrollListener(new LoadMoreScrollListener(mXListView));
        mXListView.setLoadMoreEnabled(false);
    }

    /**
     * Clearing the offset, total and items before requesting makes the reply start a fresh list
     * instead of duplicating items after the old ones.
     */
    @Override
    public void onRefresh() {
        resetNetParam();
        loadOrderList();
    }

    /**
     * Continues from the mOffset set by the last successful page.
     */
    @Override
    public void onLoadMore() {
        loadOrderList();
    }
}
