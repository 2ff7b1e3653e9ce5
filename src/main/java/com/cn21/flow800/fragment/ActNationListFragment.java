/*
 * Shows a paged list of nationwide activities, requested through ActivityApi and answered by
 * NationActivityCallback. menuType is read from AppPreferences before the list is built. A
 * NationRefreshEvent replaces menuType, sortType, rangeType and filterType and reloads from
 * scratch. A NationNoticeEvent shows the stored notice text in the notice bar at most once per
 * fragment instance. Offline, empty and server-error results appear as one placeholder row, and a
 * network listener is registered during setup and removed in onDestroy.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cn21.flow800.R;
import com.cn21.flow800.bean.ActivityInfo;
import com.cn21.flow800.bean.EmptyInfo;
import com.cn21.flow800.adapter.ActivityListAdapter;
import com.cn21.flow800.eventbus.event.NationNoticeEvent;
import com.cn21.flow800.eventbus.event.NationRefreshEvent;
import com.cn21.flow800.net.rx.api.ActivityApi;
import com.cn21.flow800.net.rx.request.ActivityRequestBuilder;
import com.cn21.flow800.util.NetworkUtil;
import com.cn21.flow800.util.StringUtils;
import com.cn21.flow800.storage.prefs.AppPreferences;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.receiver.NetStateListener;
import com.cn21.flow800.ui.listener.ScrollListener;
import com.cn21.flow800.ui.view.NoticeLayout;
import com.cn21.flow800.ui.view.RefreshLoadListener;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class ActNationListFragment extends BaseListFragment implements RefreshLoadListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment comes back into view, it plays the same transition it uses on exit.
        setReenterTransition(getExitTransition());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // menuType must be loaded before setupList, because setupList's first loadData call sends
        // it.
        loadSettings();
        setupList();
    }

    @Override
    public void onDestroy() {
        NetBroadcastReceiver.receivers.remove(netListener);
        super.onDestroy();
    }

    ActivityListAdapter adapter;
    /**
     * Stays null until setupList creates it in onActivityCreated, which is why resetList checks
     * for null.
     */
    List<ActivityInfo> items;
    //当前页数
    int pageIndex;
    /**
     * activity 列表页分类
     */
    int menuType = 1;

    /**
     * activity 活动排序分类
     */
    int sortType =1;

    int rangeType = 0;

    /**
     * Sent as the third argument of getActivityList, while rangeType is sent as the last.
     */
    int filterType = 0;
    /**
     * activity 活动所在省份代码
     */
    String provinceCode = "CN00";
    /**
     *  offset 数据偏移量
     */
    int offset = 0;
    /**
     * pageSize分页大小
     */
    int pageSize = 10;
    /**
     * Looked up in setupList. If the fragment has no view yet, it stays null and notice events do
     * nothing.
     */
    private NoticeLayout noticeLayout;
    //公告栏文本
    String noticeText;

    /**
     * Set once the notice has been displayed, so later NationNoticeEvents do not show it again.
     */
    private boolean noticeShown = false;
    //网络监听
    NetStateListener netListener = new NationNetStateListener(ActNationListFragment.this);

    private void loadSettings() {
        menuType = AppPreferences.getMenuType(getActivity());
    }

    private void setupList() {
        if(getView() !=null) {
            noticeLayout = (NoticeLayout) getView().findViewById(R.id.view_notice_layout);
        }
        listView = (XListView)getListView();
        items = new ArrayList<>();
        adapter = new ActivityListAdapter(getActivity(),items);
        listView.setAdapter(adapter);

        listView.setPullLoadEnable(false);
        listView.setRefreshLoadListener(ActNationListFragment.this);
        listView.setOnScrollListener(new ScrollListener(listView));
        listView.setOnItemClickListener(new NationItemClickListener(ActNationListFragment.this));

        List<String> optionNames = new ArrayList<>();
        optionNames.add("\u6536\u85cf");
        // A fresh BubbleMenu is created on each setup, with a single option label handled by
        // NationBubbleMenuListener.
        new BubbleMenu().attach(getActivity(), listView, optionNames, new NationBubbleMenuListener(ActNationListFragment.this));

        //开始加载数据
        loadData(true);
        //注册网络监听
        NetBroadcastReceiver.receivers.remove(netListener);
        // Removing before adding keeps a repeated setup from registering this listener a second
        // time.
        NetBroadcastReceiver.receivers.add(netListener);
    }
    @Override
    public void onRefresh() {
        // A refresh zeroes offset and pageIndex but keeps the existing rows, since loadData(false)
        // skips resetList.
        offset = 0;
        pageIndex = 0;
        // 加载数据
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        // 加载数据
        loadData(false);
    }

    /**
     * Arguments are the fixed value 1, an empty province string, filterType, sortType, menuType,
     * offset, pageSize and rangeType. With isReset true, the list is cleared first and the request
     * starts from offset 0.
     */
    final void loadData(boolean isReset){
        // 展示加载提示
       showLoading(isReset);
        // 重置列表相关参数
        if(isReset){
            resetList();
        }
        // 获取数据
       Observable or = ActivityApi
            .getInstance()
            .getActivityList(
                    1,
                    "",
                    filterType,
                    sortType,
                    menuType,
                    offset,
                    pageSize,
                    rangeType
            );
        new ActivityRequestBuilder()
            .setCallback(new NationActivityCallback(ActNationListFragment.this))
            .request(getActivity(), or);
    }

    //展示空数据或网络错误
    final void showEmptyState(boolean isServerError){
        // Appends one placeholder row without clearing items or notifying the adapter. Only the
        // offline case gets a button, wired to NationReloadListener; the no-data case shows just
        // an icon and a message.
        if(isServerError){
            EmptyInfo emptyInfo = new EmptyInfo();
            emptyInfo.setErrorImageId(R.drawable.icon_failure);
            emptyInfo.setErrorMessage(getString(R.string.error_server_default_msg));

            ActivityInfo ai = new ActivityInfo();
            ai.setEmptyInfo(emptyInfo);
            items.add(ai);
        }else {
            if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                EmptyInfo emptyInfo = new EmptyInfo();
                emptyInfo.setErrorImageId(R.drawable.icon_not_network);
                emptyInfo.setErrorMessage(getString(R.string.error_nonetwork));
                emptyInfo.setErrorBtnText(getString(R.string.error_reload));
                emptyInfo.setErrorBtnClickListener(new NationReloadListener(ActNationListFragment.this));

                // 添加一条空数据
                ActivityInfo ai = new ActivityInfo();
                ai.setEmptyInfo(emptyInfo);
                items.add(ai);
            } else {
                // 展示空数据
                EmptyInfo emptyInfo = new EmptyInfo();
                emptyInfo.setErrorImageId(R.drawable.icon_no_data);
                emptyInfo.setErrorMessage(getString(R.string.tab_act_nation_no_data));

                // 添加一条空数据
                ActivityInfo ai = new ActivityInfo();
                ai.setEmptyInfo(emptyInfo);
                items.add(ai);
            }
        }

    }
    /**
     * 公告栏变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusNationActsNotice(NationNoticeEvent nationNoticeEvent){
        // The event's content is not read. The notice appears only when the layout exists,
        // noticeText is non-empty and the notice has not been shown yet.
        if(noticeLayout != null&&!StringUtils.isEmpty(noticeText) && !noticeShown){
            noticeLayout.showNotice(noticeText);
            noticeShown =true;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusNationActsRefresh(NationRefreshEvent nationRefreshEvent) {
        // A null event is ignored. Otherwise the four filters are copied from the event, and the
        // list is reset and reloaded on the main thread.
        if (nationRefreshEvent != null) {
            menuType = nationRefreshEvent.getMenuType();
            sortType = nationRefreshEvent.getSortType();
            rangeType = nationRefreshEvent.getRangeType();
            filterType = nationRefreshEvent.getFilterType();
            loadData(true);

        }

    }

    private void resetList() {
        // Paging is zeroed before the new request is built. items and adapter are null until
        // setupList runs, so both are checked.
        offset = 0;
        pageIndex = 0;
        if(items != null){
            items.clear();
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }
    }


}
