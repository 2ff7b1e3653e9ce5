/*
 * Shows a brand's activity list. onCreate builds the adapter over the items list. onCreateView
 * sets up the XListView and then loads the first page, using the operator and city code stored in
 * UserPrefs. Each request goes to CollectionApi with channelCode, page index and size, operator
 * and city, and TaskSubscriber delivers the result to BrandActCallback. EventBus handlers for
 * brand items, operator positions and city changes update those filters, reset paging and reload.
 * setChannelCode has to run before the view is created, because the first load happens in
 * onCreateView.
 */
package com.cn21.flow800.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.BrandActsAdapter;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.model2.CityItemHolder;
import com.cn21.flow800.model2.PositionHolder;
import com.cn21.flow800.model2.SortRuleFilter;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.net.api3.CollectionApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;
import com.cn21.flow800.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class BrandActFragment extends BaseFragment implements XListView.OnRefreshLoadListener {

    Context context;
    XListView listView;
    BrandActsAdapter adapter;
    /**
     * The same list instance handed to the adapter in onCreate.
     */
    List<ActivityInfo> items;
    private int operator = 0; //当前运营商
    private String cityCode;
    int pageIndex = 0;
    int pageSize = 10;
    int pageOffset;
    private String channelCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken in onCreate because the adapter needs it before any view exists.
        context = getActivity();
        items = new ArrayList<>();
        adapter = new BrandActsAdapter(context, items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.brand_fragment_base, container, false);
        listView = (XListView) view.findViewById(R.id.brand_fragment_base_listView);
        this.setupListView();
        // Runs after setupListView, so the adapter is attached before the first request starts.
        this.initFilters();
        return view;
    }

    public void initFilters() {
        operator = UserPrefs.getGlobalOperator(context);
        cityCode = UserPrefs.getGlobalCityCode(context);
        this.loadBrandActs(true);
    }

    private void setupListView() {
        if (listView != null) {
            // Pull-up loading starts off. Only the scroll listener and the refresh listener are
            // attached below.
            listView.setPullLoadEnable(false);
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
            listView.setOnRefreshLoadListener(this);
            listView.setOnScrollListener(new LoadMoreScrollListener(listView));
            listView.setOnItemClickListener(new BrandActItemClickListener(this));
            List<String> contentItems = new ArrayList<>();
            contentItems.add("收藏");
            // Long-press bubble menu with the single entry 收藏. Its selection is handled by
            // BrandActBubbleListener.
            BubbleMenu.create().attachToListView(context, listView, contentItems, new BrandActBubbleListener(this));
        }
    }

    final void loadBrandActs(boolean showLoading) {
        // true puts the layout in state 1 before the request. false sets state 0 instead, which is
        // how refresh, load-more and the paging calls behave.
        this.setBusy(showLoading);

        // channelCode is still null here unless setChannelCode was called first.
        Observable observable = CollectionApi.getInstance().getBrandActivityList(channelCode, pageIndex, pageSize, operator, cityCode);
        new TaskSubscriber.Builder()
                .callback(new BrandActCallback(this))
                .build(context, observable);
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        pageOffset = 0;
        this.loadBrandActs(false);
        // Posted after the reload has started, to whichever subscribers listen for SortRuleFilter.
        EventBus.getDefault().post(new SortRuleFilter());

    }

    @Override
    public void onLoadMore() {
        this.loadBrandActs(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder holder) {
        String cityCode = holder.getItem().getCity_code();
        // Only a non-blank city code that differs from the current one replaces it.
        if (!DateUtils.isBlank(cityCode) && !cityCode.equals(this.cityCode)) {
            this.cityCode = cityCode;
        }
        int operator = holder.getItem().getOperator();
        if (this.operator != operator) {
            this.operator = operator;
        }
        // Unlike the operator and city handlers, this one always resets paging and reloads with
        // the busy state, even when neither value changed.
        pageIndex = 0;
        pageOffset = 0;
        this.loadBrandActs(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusOperatorUpdate(PositionHolder operatorHolder) {
        int position = operatorHolder.getPosition();
        // Only positions 1 to 3 are accepted. For example, 0 or 4 returns at once, and 2 while
        // operator is already 2 causes no reload.
        if (position < 1 || position > 3) {
            return;
        }
        if (this.operator != position) {
            this.operator = position;
            pageIndex = 0;
            pageOffset = 0;
            this.loadBrandActs(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCityUpdate(CityItemHolder cityHolder) {
        if (cityHolder.getCityItem() == null) {
            return;
        }
        String cityCode = cityHolder.getCityItem().getCityCode();
        // Reloads only for a non-blank code that differs from the current one, so a repeated
        // selection of the same city sends no request.
        if (!DateUtils.isBlank(cityCode) && !this.cityCode.equals(cityCode)) {
            this.cityCode = cityCode;
            pageIndex = 0;
            pageOffset = 0;
            this.loadBrandActs(true);
        }
    }

    public void setChannelCode(String channelCode) {
        // Read only by the next loadBrandActs call. Setting it does not start a load.
        this.channelCode = channelCode;
    }
}
