/*
 * Home tab that lists activities in a pull-to-refresh XListView, with a status row and a fixed
 * theme row kept at the top of displayItems. onActivityCreated builds the default rows, attaches
 * the ActivityAdapter and the click, long-press and bubble-menu handlers, registers a network
 * listener and schedules a delayed start. loadData can reset paging and the rows, then starts a
 * NetAsyncTask whose callback receives the result. A change in operator version or sort type
 * triggers a reload with a reset; this is checked on resume and on event-bus events delivered on
 * the main thread.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cn21.flow800.R;
import com.cn21.flow800.bean.ActivityInfo;
import com.cn21.flow800.bean.ActivityNotify;
import com.cn21.flow800.adapter.ActivityAdapter;
import com.cn21.flow800.adapter.StatusInfo;
import com.cn21.flow800.config.ApiUrls;
import com.cn21.flow800.config.Constants;
import com.cn21.flow800.event.bus.OperatorEvent;
import com.cn21.flow800.event.bus.SortEvent;
import com.cn21.flow800.data.manager.LocalDataManager;
import com.cn21.flow800.data.manager.task.LoadNotifyTask;
import com.cn21.flow800.data.manager.task.NetAsyncTask;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.flow800.util.StringUtils;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.receiver.NetChangeListener;
import com.cn21.flow800.ui.listener.ScrollListener;
import com.cn21.flow800.ui.view.NoticeLayout;
import com.cn21.flow800.ui.view.OnRefreshListener;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseListFragment implements OnRefreshListener {

    /**
     * Loaded activities, cleared when loadData resets.
     */
    public List<ActivityInfo> items;


    ActivityAdapter adapter;
    StatusInfo noNetStatus, netStatus;
    ActivityInfo statusItem;
    /**
     * The rows the adapter actually shows: the status row first when present, then the theme row,
     * then the other rows.
     */
    List<ActivityInfo> displayItems;

    LocalDataManager noticeStore;

    NoticeLayout noticeLayout;


    /**
     * Reset to 0 together with offset on every reset load.
     */
    int loadCount;

    /**
     * Snapshots of the operator version and the sort type, compared with current values to decide
     * whether a full reload is needed.
     */
    int lastActivityVersion = Constants.operatorVersion;
    String cityCode = "CN00";
    int lastSortVersion = Constants.sortType;
    int offset = 0;
    int pageSize = 10;

    static boolean loaded = false;

    private final int noNetIconId = 0xFFFFF1;
    private final int noNetTextId = 0xFFFFF2;

    NetChangeListener netReceiver = new HomeNetListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        noticeStore = LocalDataManager.getInstance(getActivity());

        // Views are looked up here because getView() returns the root only after onCreateView has
        // created it.
        noticeLayout = (NoticeLayout) getView().findViewById(R.id.view_notice_layout);
        listView = (XListView) getListView();
        // Pull-to-load-more ends up disabled, because it is switched off again once the adapter is
        // attached.
        listView.setPullLoadEnable(true);

        items = new ArrayList<>();
        displayItems = new ArrayList<>();

        statusItem = new ActivityInfo();
        statusItem.setActivity_id(StringUtils.generateId());

        noNetStatus = new StatusInfo(R.color.flow_list_item0_status_bgcolor_nonet, R.drawable.notify_icon, getString(R.string.flow_list_item_notnetwork), 0, null);
        noNetStatus.setStatusId(noNetIconId);


        // The default rows go into displayItems before the adapter is built over the same list, so
        // the first draw already shows them.
        addDefaultItems(true, true);

        adapter = new ActivityAdapter(getActivity(), displayItems);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(false);
        listView.setRefreshListener(this);

        listView.setOnScrollListener(new ScrollListener(listView));
        listView.setOnItemClickListener(new HomeItemClickListener(this));


        List<String> titles = new ArrayList<>();
        titles.add("收藏");
        final BubbleMenu bmMenu = new BubbleMenu();
        bmMenu.init(getActivity(), listView, titles, new CollectMenuListener(this));

        // A long press opens the single-entry 收藏 bubble menu through HomeItemLongClickListener.
        listView.setOnItemLongClickListener(new HomeItemLongClickListener(this, bmMenu));


        NetBroadcastReceiver.listeners.add(netReceiver);

        // The loading overlay appears at once, while the first work is posted to run 100 ms later
        // through HomeDelayedTask.
        showLoadingView(true);
        handler.postDelayed(new HomeDelayedTask(this), 100L);

    }

    @Override
    public void onDestroy() {
        NetBroadcastReceiver.listeners.remove(netReceiver);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh restarts paging at offset 0 but neither clears the rows nor shows the
        // loading view.
        offset = 0;
        loadData(false, false);
        Logger.info(this, "onRefresh offset - " + offset);
    }

    /**
     * Load more keeps the current offset.
     */
    @Override
    public void onLoadMore() {
        Logger.info(this, "onLoadMore offset - " + offset);
        loadData(false, false);
    }

    /**
     * A null status removes the status row. Otherwise the row is updated in place and inserted at
     * the top only if it is absent, so it never appears twice.
     */
    private void updateStatusItem(StatusInfo info) {
        if (null == info) {
            displayItems.remove(statusItem);
        } else {
            statusItem.setStatusInfo(info);
            if (!displayItems.contains(statusItem)) {
                displayItems.add(0, statusItem);
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 顶部消息条
     * 主题版块
     */
    final void addDefaultItems(boolean addStatus, boolean addTheme) {
        if (addStatus) {
            // netStatus is not assigned in this class, so when the network is available the status
            // is null and no status row is added, though statusItem still stores the null.
            StatusInfo status = (NetworkUtils.isNetworkAvailable(getActivity())) ? netStatus : noNetStatus;
            statusItem.setStatusInfo(status);
            if (null != status) {
                displayItems.add(statusItem);
            }
        }
        // Each call creates a fresh theme row with a new generated id, so callers clear
        // displayItems before adding the default rows again.
        if (addTheme) {
            ActivityInfo themeActivity = new ActivityInfo();
            themeActivity.setActivity_id(StringUtils.generateId());
            themeActivity.setProduct_name("主题活动");
            themeActivity.setActivity_title("点击查看活动分类");
            themeActivity.setMenuFlowActivity(true);
            themeActivity.setDelfaultImgId(R.drawable.flow_list_item0);
            displayItems.add(themeActivity);
        }
    }

    void showNetError() {
        // Runs only while two or fewer rows are shown, that is only the default rows, so loaded
        // content is never replaced by an error row. The list is rebuilt with the status row
        // alone, followed by an error row.
        if (null != displayItems && displayItems.size() <= 2) {
            displayItems.clear();
            addDefaultItems(true, false);
            ActivityInfo netErrorItem = new ActivityInfo();
            netErrorItem.setActivity_id(StringUtils.generateId());
            // With no connection, the row is marked as a network error and a retry listener is
            // installed. With a connection, the row is marked for the empty-data case instead.
            if (!NetworkUtils.isNetworkConnected(getActivity())) {
                netErrorItem.setNetError(true);
                adapter.setRetryListener(new NetRetryListener(this));
            } else {
                netErrorItem.setNoQGData(true);
            }
            displayItems.add(netErrorItem);
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * 从网络拉取数据
     *
     * @param loading 是否显示loading
     */
    private void loadNetData(boolean loading) {
        Logger.debug(this, "start load data task NetAsyncTask");
        NetAsyncTask task = new NetAsyncTask(getActivity());
        showLoadingView(loading);
        task.setCallback(new NetDataCallback(this));
        // Marks a load as in progress before the task starts.
        this.loading = true;
        task.execute("");
    }

    /**
     * 拉取通告信息
     */
    final void loadNotifyData() {
        Logger.debug(this, "start load data task LoadNotifyTask");
        LoadNotifyTask task = new LoadNotifyTask(getActivity());
        String url = ApiUrls.HOME_NOTIFY_URL;
        task.setCallback(new HomeNotifyCallback(this));
        // The result arrives through HomeNotifyCallback and is parsed as ActivityNotify.
        task.execute(url, null, ActivityNotify.class);

    }


    @Override
    void loadData(boolean resetData, boolean showLoading) {
        // A reset clears paging and rows, re-adds the default rows and redraws before the request.
        // Any exception during the reset is logged, and the request still starts.
        if (resetData) {
            offset = 0;
            loadCount = 0;
            try {
                displayItems.clear();
                addDefaultItems(true, true);
                adapter.notifyDataSetChanged();
                items.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loadNetData(showLoading);

    }

    @Override
    protected void checkResumeRefresh() {
        // The snapshot is updated before the reload, so one version change triggers only one
        // reload.
        if (lastActivityVersion != Constants.operatorVersion) {
            lastActivityVersion = Constants.operatorVersion;
            loadData(true, true);
        }
        // The base-class check runs after this one on every call.
        super.checkResumeRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusSortActivities(SortEvent event) {
        // Compares with the event's own sort type, so a repeated event carrying the same type is
        // ignored.
        if (lastSortVersion != event.getSortType()) {
            lastSortVersion = event.getSortType();
            loadData(true, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusOperatorUpdate(OperatorEvent event) {
        // The event's content is not read; only Constants.operatorVersion is compared. Because the
        // snapshot is shared, checkResumeRefresh skips a reload already done here.
        if (lastActivityVersion != Constants.operatorVersion) {
            lastActivityVersion = Constants.operatorVersion;
            loadData(true, true);
        }
    }


}
