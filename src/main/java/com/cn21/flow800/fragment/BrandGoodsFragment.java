/*
 * Shows a page of goods for a channel, with the same list setup as the brand activity screen.
 * onCreate builds the adapter over the items list, and onCreateView sets up the XListView and
 * immediately loads the first page with the busy state. Each load asks GoodsInfoApi for pageIndex
 * and pageSize under channelCode, and TaskSubscriber passes the result to BrandGoodsCallback.
 * Refresh resets paging, reloads without the busy state and posts a SortRuleFilter event.
 * Load-more reloads with the current page fields.
 */
package com.cn21.flow800.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.BrandGoodsAdapter;
import com.cn21.flow800.model2.SortRuleFilter;
import com.cn21.flow800.mall.bean.GoodsInfo;
import com.cn21.flow800.mall.goods.GoodsInfoApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class BrandGoodsFragment extends BaseFragment implements XListView.OnRefreshLoadListener {

    Context context;
    XListView listView;
    BrandGoodsAdapter adapter;
    List<GoodsInfo> items;

    int pageIndex = 0;
    int pageSize = 10;
    int pageOffset;
    private String channelCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        items = new ArrayList<>();
        // The adapter wraps the same items instance, so whatever fills items fills the list.
        adapter = new BrandGoodsAdapter(context, items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.brand_fragment_base, container, false);
        listView = (XListView) view.findViewById(R.id.brand_fragment_base_listView);
        this.setupListView();
        this.initFilters();
        return view;
    }

    public void initFilters() {
        // No filter values are read here. It only triggers the first load with the busy state.
        this.loadGoods(true);
    }

    private void setupListView() {
        if (listView != null) {
            listView.setPullLoadEnable(false);
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
            listView.setOnRefreshLoadListener(this);
            listView.setOnScrollListener(new LoadMoreScrollListener(listView));
            listView.setOnItemClickListener(new BrandGoodsItemClickListener(this));
            List<String> contentItems = new ArrayList<>();
            contentItems.add("收藏");
            // Long-press bubble menu with the single entry 收藏. Its selection is handled by
            // BrandGoodsLongClickListener.
            BubbleMenu.create().attachToListView(context, listView, contentItems, new BrandGoodsLongClickListener(this));
        }
    }

    final void loadGoods(boolean showLoading) {
        // Logs under the fixed tag TAG rather than the fragment's tag field.
        Logger.logVerbose("TAG", "获取商店商品");
        this.setBusy(showLoading);
        // channelCode is null unless setChannelCode ran before onCreateView.
        Observable observable = GoodsInfoApi.getInstance().getPageGoods(channelCode, pageIndex, pageSize);
        new TaskSubscriber.Builder()
                .callback(new BrandGoodsCallback(this))
                .build(context, observable);
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        pageOffset = 0;
        this.loadGoods(false);
        // Posted after the reload has started, as in the brand activity screen.
        EventBus.getDefault().post(new SortRuleFilter());

    }

    @Override
    public void onLoadMore() {
        this.loadGoods(false);
    }

    public void setChannelCode(String channelCode) {
        // Takes effect on the next load and does not start one.
        this.channelCode = channelCode;
    }
}
