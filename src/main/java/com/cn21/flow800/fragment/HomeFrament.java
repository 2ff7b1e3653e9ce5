/*
 * Shows the hot-sale flow list: an optional status row, a fixed theme-activity row, then items
 * that AsyncLoadTask loads for HomeListLoadListener. The static instance field exposes the most
 * recently created fragment, so HomeProviceFrament can read provinceList. onActivityCreated wires
 * the XListView, adapter and listeners, registers for network changes and posts HomeLoadRunnable
 * after 100 ms. refreshList with refresh true clears the rows and rebuilds the fixed ones before
 * loading; onRefresh and onLoadMore load without clearing. showNoData swaps an almost empty list
 * for a status row plus one placeholder.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.StatusItem;
import com.cn21.flow800.adapter.ThemeListAdapter;
import com.cn21.flow800.config.ApiConfig;
import com.cn21.flow800.data.DataManager;
import com.cn21.flow800.data.task.AsyncLoadTask;
import com.cn21.flow800.data.task.LoadNotifyTask;
import com.cn21.flow800.entity.FlowInfo;
import com.cn21.flow800.entity.ProductList;
import com.cn21.flow800.listener.ListViewScrollListener;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.receiver.NetChangeListener;
import com.cn21.flow800.util.IdGenerator;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtil;
import com.cn21.flow800.view.OnLoadListener;
import com.cn21.flow800.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 主页热销流量列表页面
 */
public class HomeFrament extends BaseListFrament implements OnLoadListener {
    /**
     * Set in onCreate to the latest fragment; nothing in this class clears it, and
     * HomeProviceFrament reads provinceList through it.
     */
    public static HomeFrament instance;

    String cityCode = "CN00";
    /**
     * This class only resets offset to 0, in onRefresh and in refreshList with refresh true.
     */
    int offset = 0;
    int pageSize = 10;
    int pageState;

    List<FlowInfo> items;
    ThemeListAdapter adapter;

    DataManager dataManager;
    FlowInfo headerItem;

    /**
     * Never assigned in this class; while it is null, addStatusItems adds no status row when the
     * network is available.
     */
    StatusItem normalStatus;
    StatusItem noNetStatus;

    /**
     * Tag passed to setIconId for the no-network status icon.
     */
    private final int noNetIconId = 0xfffff1;
    private final int notifyIconId = 0xfffff2;

    /**
     * Province suggestions; refreshList(true, ...) and HomeProviceFrament.onPageSelected clear it,
     * and HomeProviceFrament.showNoData appends it to its own list.
     */
    public List<FlowInfo> provinceList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshOnResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.dataManager = DataManager.getInstance(getActivity());

        listView = (XListView) getListView();
        listView.setPullEnabled(true);
        provinceList = new ArrayList<>();
        items = new ArrayList<>();

        headerItem = new FlowInfo();
        headerItem.setActivity_id(IdGenerator.nextId());

        noNetStatus = new StatusItem(
                R.color.flow_list_item0_status_bgcolor_nonet,
                R.drawable.notify_icon,
                getString(R.string.flow_list_item_notnetwork),
                0,
                null);
        noNetStatus.setIconId(noNetIconId);

        // Fills items with the status row, when there is one, and the theme-activity row before
        // the adapter is created over the same list.
        addStatusItems(true, true);

        adapter = new ThemeListAdapter(getActivity(), items);
        listView.setAdapter(adapter);

        listView.setPullEnabled(false);
        listView.setOnLoadListener(this);

        listView.setOnScrollListener(new ListViewScrollListener(listView));

        listView.setOnItemClickListener(new HomeItemClickListener(this));

        //注册网络变化检测
        NetBroadcastReceiver.listeners.add(netListener);

        // The first load is not started directly but in HomeLoadRunnable, posted 100 ms later on
        // the handler.
        this.showLoadingView(true);
        //延迟加载列表
        handler.postDelayed(new HomeLoadRunnable(this), 100);
    }

    @Override
    public void onDestroy() {
        // Removes the listener added in onActivityCreated from the static list.
        NetBroadcastReceiver.listeners.remove(netListener);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Resets paging but keeps the rows, since refreshList is called with refresh false.
        offset = 0;
        refreshList(false, false);
        Logger.debug(this, "onRefresh offset - " + offset);
    }

    @Override
    public void onLoadMore() {
        Logger.debug(this, "onLoadMore offset - " + offset);
        refreshList(false, false);
    }

    /**
     * A null status removes the header row; otherwise the header gets the status and is inserted
     * at index 0 only if absent, so repeated calls never duplicate it.
     */
    private void setStatusItem(StatusItem statusItem) {
        if (statusItem == null) {
            items.remove(headerItem);
        } else {
            headerItem.setStatusInfo(statusItem);
            if (!items.contains(headerItem)) {
                items.add(0, headerItem);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 热销套餐status
     */
    final void addStatusItems(boolean withStatus, boolean withMenu) {
        if (withStatus) {
            // Picks the status by NetworkUtil.isAvailable; the header always receives it, even
            // null, but is added to the list only when it is non-null.
            StatusItem status = NetworkUtil.isAvailable(getActivity()) ? normalStatus : noNetStatus;
            this.headerItem.setStatusInfo(status);
            if (status != null) {
                items.add(headerItem);
            }
        }
        if (withMenu) {
            //主题活动
            FlowInfo menuItem = new FlowInfo();
            menuItem.setActivity_id(IdGenerator.nextId());
            menuItem.setProduct_name("主题活动");
            menuItem.setActivity_title("点击查看活动分类");
            menuItem.setMenuFlowActivity(true);
            menuItem.setDelfaultImgId(R.drawable.flow_list_item0);
            items.add(menuItem);
        }
    }

    //热销流量内无更多数据时，提示推荐活动信息
    void showNoData() {
        // Acts only when the list has two rows or fewer, such as status row plus theme row; a null
        // list returns at once.
        if (items == null || items.size() > 2) {
            return;
        }

        // The theme-activity row is dropped: for example, [status, theme] becomes [status,
        // placeholder], or just [placeholder] when the status is null.
        items.clear();
        //热销流量status
        addStatusItems(true, false);

        FlowInfo item = new FlowInfo();
        item.setActivity_id(IdGenerator.nextId());

        // Without a connection the placeholder shows a network error with a retry click listener;
        // otherwise it is a no-QG-data placeholder.
        if (!NetworkUtil.isConnected(getActivity())) {
            item.setNetError(true);
            adapter.setOnNetErrorClickListener(new HomeNetErrorClickListener(this));
        } else {
            item.setNoQGData(true);
        }
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    private void loadNetData(boolean showIndicator) {
        Logger.info(this, "start load data task NetAsyncTask");

        AsyncLoadTask task = new AsyncLoadTask(this.getActivity());
        this.showLoadingView(showIndicator);
        task.setLoadListener(new HomeListLoadListener(this));

        // The loading flag is set before the task starts.
        HomeFrament.this.loading = true;
        task.execute("");
    }

    final void loadNotifyData() {

        Logger.info(this, "start load data task LoadNotifyTask");
        LoadNotifyTask task = new LoadNotifyTask(this.getActivity());

        String url = ApiConfig.NOTICE_URL;
        task.setLoadListener(new HomeNotifyLoadListener(this));
        // Uses the notice URL, a null second argument and ProductList as the result type.
        task.execute(url, null, ProductList.class);
    }

    /**
     * 要更新的列表
     */
    @Override
    void refreshList(boolean refresh, boolean showIndicator) {
        // A full refresh resets paging and state, rebuilds the fixed rows and empties the
        // suggestions; any exception is printed and the load still runs.
        if (refresh) {
            offset = 0;
            pageState = 0;
            try {
                items.clear();
                addStatusItems(true, true);
                adapter.notifyDataSetChanged();
                provinceList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loadNetData(showIndicator);
    }

    NetChangeListener netListener = new HomeNetChangeListener(this);

}
