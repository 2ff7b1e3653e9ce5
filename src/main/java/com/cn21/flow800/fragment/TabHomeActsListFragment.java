/*
 * Shows the home list of activities filtered by city, operator, top-level type, sort rule and
 * activity type. The filters start from defaults, then city and operator are read from user
 * preferences, and a RangeCode event replaces all five and reloads. Each load wraps an
 * EmptyOnSubscribe in an Observable and hands it to a TaskSubscriber whose ActivityListCallback
 * receives the result. showEmptyState appends a placeholder row when there is nothing to show. The
 * network listener is added in initViews and removed in onDestroy.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.ActivityInfoAdapter;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.model2.RangeCode;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.NoticeLayout;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class TabHomeActsListFragment extends BaseListFragment implements XListView.OnRefreshLoadListener {
    ActivityInfoAdapter adapter; // 适配器
    List<ActivityInfo> activities = new ArrayList<>();
    LinearLayout emptyContainer;
    int listPosition;
    NetBroadcastReceiver.NetworkChangeListener networkListener;

    // 广播参数
    private String cityCode = "CN4401";
    /**
     * These defaults hold until loadPreferences overwrites cityCode and operatorType; the other
     * filters change only through a RangeCode event.
     */
    private int operatorType = 1;
    private int topLevelType = 0;
    private int sortRule = 1;
    private int activityType = 0;

    private final int pageCount = 10;
    int offset = 0;
    private NoticeLayout noticeLayout;
    private boolean noticeShown = false;


    /**
     * The listener is created once here, so the same instance is added in initViews and removed in
     * onDestroy.
     */
    public TabHomeActsListFragment() {
        networkListener = new NetworkReconnectListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Preferences are read before initViews, whose first load logs these filters.
        loadPreferences();
        initViews();
    }

    @Override
    public void onDestroy() {
        NetBroadcastReceiver.listeners.remove(networkListener);
        super.onDestroy();
    }

    private void loadPreferences() {
        cityCode = UserPrefs.getGlobalCityCode(getActivity());
        operatorType = UserPrefs.getGlobalOperator(getActivity());
    }

    private void initViews() {
        if (getView() != null) {
            // noticeLayout stays null when there is no view, and showNotice then does nothing.
            noticeLayout = (NoticeLayout) getView().findViewById(R.id.view_notice_layout);
        }

        listView = (XListView) getListView();
        adapter = new ActivityInfoAdapter(getActivity(), activities);
        listView.setAdapter(adapter);
        listView.setLoadMoreEnabled(false);
        listView.setRefreshLoadListener(this);
        listView.setOnScrollListener(new LoadMoreScrollListener(listView));
        listView.setOnItemClickListener(new TabHomeActsItemClickListener(this));
        listView.setOnScrollListener(new ListScrollListener(this));

        // 长按菜单响应
        List<String> menuItems = new ArrayList<>();
        menuItems.add("收藏");
        // A long press shows a bubble menu with one entry, and a selection goes to
        // CollectActivityItemListener.
        BubbleMenu.create().attachToListView(getActivity(), listView, menuItems, new CollectActivityItemListener(this));

        loadActivities(true);
        NetBroadcastReceiver.listeners.add(networkListener);
    }

    final void loadActivities(boolean isNew) {
        // A new load shows the loading view and clears the list through resetList, which also
        // zeroes offset and listPosition.
        showLoadingView(isNew);
        if (isNew) {
            resetList();
        }

        Observable obsv = Observable.create(new EmptyOnSubscribe(this));
        Logger.logMessage("TabHomeActsListFragment_LoadActivity"
                + "mCityCode: " + cityCode
                + " mActivityType: " + activityType
                + " mTopLevelType: " + topLevelType
                + " mOperator: " + operatorType
                + " offset: " + offset
                + " count: " + pageCount
                + " mSortRule: " + sortRule);
        TaskSubscriber.Builder builder = new TaskSubscriber.Builder().setCallback(new ActivityListCallback(this));
        builder.build(getActivity(), obsv);
    }

    @Override
    public void onRefresh() {
        // Refresh resets offset and listPosition but keeps the current rows and passes false,
        // unlike a new load. Load-more leaves offset unchanged here.
        offset = 0;
        listPosition = 0;
        loadActivities(false);
        Logger.logMessage("onRefresh offset - " + offset);
    }

    @Override
    public void onLoadMore() {
        loadActivities(false);
        Logger.logMessage("onLoadMore offset - " + offset);
    }

    private void showNotice(String commonMsg) {
        // The notice is shown at most once per fragment instance, and only for a non-blank
        // message.
        if (noticeLayout != null && !DateUtils.isBlank(commonMsg) && !noticeShown) {
            noticeLayout.show(commonMsg);
            noticeShown = true;
        }
    }

    /**
     * Appends one placeholder row without clearing the list or notifying the adapter. The noData
     * flag takes priority over the network check. noData true shows the server failure message
     * with no button text. Offline shows a reload button. Otherwise the no-data message is shown
     * with a MainTabClickListener. For example, noData false while offline gives the network-error
     * row.
     */
    final void showEmptyState(boolean noData) {
        if (noData) {
            ErrorInfo info = new ErrorInfo();
            info.setErrorImageId(R.drawable.icon_failure);
            info.setErrorMessage(getString(R.string.error_server_default_msg));

            ActivityInfo activityInfo = new ActivityInfo();
            activityInfo.setEmptyInfo(info);
            activities.add(activityInfo);
        } else if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ErrorInfo info = new ErrorInfo();
            info.setErrorImageId(R.drawable.icon_not_network);
            info.setErrorMessage(getString(R.string.error_nonetwork));
            info.setErrorBtnText(getString(R.string.error_reload));
            info.setErrorBtnClickListener(new ReloadClickListener(this));

            ActivityInfo activityInfo = new ActivityInfo();
            activityInfo.setEmptyInfo(info);
            activities.add(activityInfo);
        } else {
            ErrorInfo info = new ErrorInfo();
            info.setErrorImageId(R.drawable.icon_no_data);
            info.setErrorMessage(getString(R.string.tab_home_act_no_data));
            info.setErrorBtnClickListener(new MainTabClickListener(this));

            ActivityInfo activityInfo = new ActivityInfo();
            activityInfo.setEmptyInfo(info);
            activities.add(activityInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusHomeActsRefresh(RangeCode payload) {
        // A null payload is ignored; otherwise all five filters are replaced before a full reload.
        if (payload != null) {
            cityCode = payload.getRangeCode();
            operatorType = payload.getOperator();
            topLevelType = payload.getTopLevelType();
            sortRule = payload.getSortRule();
            activityType = payload.getActivityType();
            loadActivities(true);
        }
    }

    private void resetList() {
        offset = 0;
        listPosition = 0;
        // Clearing the shared list needs the adapter notified, so that the old rows disappear.
        if (activities != null) {
            activities.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
