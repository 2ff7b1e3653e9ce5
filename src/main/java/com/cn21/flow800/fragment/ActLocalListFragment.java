/*
 * Shows a paged list of local activities, requested through ActivityApi in loadData and answered
 * by LocalActivityCallback. The region, menu and sort fields start from constructor defaults, are
 * overwritten from AppPreferences when the activity is created, and are replaced again by each
 * non-null LocalActsEvent, which triggers a reset reload. A network-state listener is added to the
 * shared NetBroadcastReceiver list during list setup and removed in onDestroy. showEmptyState
 * appends one placeholder row for a server error, a lost network or an empty result.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cn21.flow800.R;
import com.cn21.flow800.bean.ActivityInfo;
import com.cn21.flow800.bean.EmptyInfo;
import com.cn21.flow800.adapter.ActivityListAdapter;
import com.cn21.flow800.eventbus.event.LocalActsEvent;
import com.cn21.flow800.net.rx.api.ActivityApi;
import com.cn21.flow800.net.rx.request.ActivityRequestBuilder;
import com.cn21.flow800.util.ErrorLogger;
import com.cn21.flow800.util.NetworkUtil;
import com.cn21.flow800.storage.prefs.AppPreferences;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.receiver.NetStateListener;
import com.cn21.flow800.ui.listener.ScrollListener;
import com.cn21.flow800.ui.view.RefreshLoadListener;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class ActLocalListFragment extends BaseListFragment implements RefreshLoadListener {
    /**
     * activity列表页适配器
     */
    ActivityListAdapter adapter;
    /**
     * activity列表数据
     */
    List<ActivityInfo> items;
    /**
     * 当前页数
     */
    int pageIndex;
    /**
     * activity 地区代码
     */
    String provinceCode;
    /**
     * activity 列表页分类
     */
    int menuType;

    /**
     * activity 活动排序分类
     */
    int sortType;
    /**
     * activity 活动时间排序分类
     */
    int sortOrder;
    /**
     * activity 活动范围分类
     */
    int rangeType;
    /**
     * 数据偏移量
     */
    int offset;
    /**
     * 分页大小
     */
    private final int pageSize;

    /**
     * Created in the constructor and kept for the fragment's life, so the instance that setupList
     * adds to NetBroadcastReceiver.receivers is the same one onDestroy removes.
     */
    NetStateListener netListener;

    /**
     * These are defaults only: loadSettings later replaces provinceCode and menuType with stored
     * preferences, while sortType, sortOrder and rangeType keep these values until a
     * LocalActsEvent arrives.
     */
    public ActLocalListFragment() {
        items = new ArrayList<>();
        pageSize = 10;
        provinceCode = "CN4401";
        menuType = 1;
        sortType = 1;
        sortOrder = 0;
        rangeType = 0;
        offset = 0;
        netListener = new LocalNetStateListener(ActLocalListFragment.this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Settings are read before setupList because setupList starts the first request, which
        // sends provinceCode and menuType.
        loadSettings();
        setupList();
    }

    @Override
    public void onDestroy() {
        NetBroadcastReceiver.receivers.remove(netListener);
        super.onDestroy();
    }

    private void loadSettings() {
        provinceCode = AppPreferences.getCityCode(getActivity());
        menuType = AppPreferences.getMenuType(getActivity());
    }

    private void setupList() {

        listView = (XListView)getListView();
        adapter = new ActivityListAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(false);
        listView.setRefreshLoadListener(ActLocalListFragment.this);
        listView.setOnScrollListener(new ScrollListener(listView));
        listView.setOnItemClickListener(new LocalItemClickListener(ActLocalListFragment.this));

        List<String> optionNames = new ArrayList<>();
        optionNames.add("\u6536\u85cf");
        // Attaches the shared BubbleMenu instance with a single option label, and
        // LocalBubbleMenuListener handles the chosen option.
        BubbleMenu.getInstance().attach(getActivity(), listView, optionNames, new LocalBubbleMenuListener(ActLocalListFragment.this));

        //开始加载数据
        loadData(true);
        // The network listener is registered only after the first request has been issued.
        NetBroadcastReceiver.receivers.add(netListener);
    }

    /**
     * http请求获取列表数据
     * @param isReset 是否重置列表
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
                2,
                provinceCode,
                rangeType,
                sortType,
                menuType,
                offset,
                pageSize,
                sortOrder
            );
        // Arguments go to getActivityList in this order: the fixed value 2, provinceCode,
        // rangeType, sortType, menuType, offset, pageSize (always 10) and sortOrder. The result is
        // handed to LocalActivityCallback, which is given this fragment.
        new ActivityRequestBuilder()
            .setCallback(new LocalActivityCallback(this))
            .request(getActivity(), or);
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // A refresh zeroes the paging counters but calls loadData(false), so the current rows stay
        // in items instead of being cleared as a reset would clear them.
        offset = 0;
        pageIndex = 0;
        // 加载数据
        loadData(false);
        // log
        ErrorLogger.log("onRefresh offset - " + offset);

    }

    /**
     * 加载下一页数据
     */
    @Override
    public void onLoadMore() {
        // 加载数据
        loadData(false);
        // log
        ErrorLogger.log("onLoadMore offset - " + offset);

    }

    /**
     * 展示空数据或网络错误
     * @param isServerError 是否服务器错误
     */
    final void showEmptyState(boolean isServerError){
        // Each call appends exactly one placeholder ActivityInfo and neither clears items nor
        // notifies the adapter. Server errors take priority over the network check and get no
        // button.
        if(isServerError){
            EmptyInfo emptyInfo = new EmptyInfo();
            emptyInfo.setErrorImageId(R.drawable.icon_failure);
            emptyInfo.setErrorMessage(getString(R.string.error_server_default_msg));

            ActivityInfo ai = new ActivityInfo();
            ai.setEmptyInfo(emptyInfo);
            items.add(ai);
        }else {
            // Without a network, the placeholder carries a reload button wired to
            // LocalReloadListener. With a network, the result is treated as empty and its button
            // uses LocalEmptyRetryListener.
            if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                EmptyInfo emptyInfo = new EmptyInfo();
                emptyInfo.setErrorImageId(R.drawable.icon_not_network);
                emptyInfo.setErrorMessage(getString(R.string.error_nonetwork));
                emptyInfo.setErrorBtnText(getString(R.string.error_reload));
                emptyInfo.setErrorBtnClickListener(new LocalReloadListener(ActLocalListFragment.this));

                // 添加一条空数据
                ActivityInfo ai = new ActivityInfo();
                ai.setEmptyInfo(emptyInfo);
                items.add(ai);
            } else {
                // 展示空数据
                EmptyInfo emptyInfo = new EmptyInfo();
                emptyInfo.setErrorImageId(R.drawable.icon_no_data);
                emptyInfo.setErrorMessage(getString(R.string.tab_act_local_no_data));
                emptyInfo.setErrorBtnText(getString(R.string.tab_act_local_no_data_btn_text));
                emptyInfo.setErrorBtnClickListener(new LocalEmptyRetryListener(ActLocalListFragment.this));

                // 添加一条空数据
                ActivityInfo ai = new ActivityInfo();
                ai.setEmptyInfo(emptyInfo);
                items.add(ai);
            }
        }

    }

    /**
     * 顶部菜单改变事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLocalActsRefresh(LocalActsEvent actionEvent){
        // A null event is ignored. Otherwise all five filter fields are copied from the event, and
        // loadData(true) clears the list and restarts from offset 0, on the main thread because of
        // ThreadMode.MAIN.
        if(actionEvent != null) {
            provinceCode = actionEvent.getProvinceCode();
            menuType = actionEvent.getMenuType();
            sortType = actionEvent.getSortType();
            sortOrder = actionEvent.getSortOrder();
            rangeType = actionEvent.getRangeType();

            // 重新加载
            loadData(true);
        }
    }

    /**
     * 重置列表
     */
    private void resetList() {
        // Paging state is zeroed before the new request is built, so loadData sends offset 0. The
        // adapter check covers a reset that happens before setupList has created it.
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
