/*
 * Shows the flow list for one province: a header row carrying the selected province name, then
 * items that AsyncLoadTask loads for ProvinceListLoadListener. The province comes from saved login
 * data at start, from location in onLocated, from onProvinceChanged or from a picker result in
 * onActivityResult; each change clears the list, updates the header and reloads. pageState records
 * which source set it and blocks location once any other source has. When two rows or fewer are
 * present, showNoData appends a placeholder and, on the first page, HomeFrament's province
 * suggestions. Network and local broadcast listeners are registered in initList and removed in
 * onDestroy.
 */
package com.cn21.flow800.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cn21.flow800.Flow800Application;
import com.cn21.flow800.R;
import com.cn21.flow800.adapter.StatusItem;
import com.cn21.flow800.adapter.ThemeListAdapter;
import com.cn21.flow800.broadcast.local.Actions;
import com.cn21.flow800.data.DataManager;
import com.cn21.flow800.data.task.AsyncLoadTask;
import com.cn21.flow800.entity.FlowInfo;
import com.cn21.flow800.entity.Province;
import com.cn21.flow800.listener.ListViewScrollListener;
import com.cn21.flow800.manager.LoginSession;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.receiver.NetChangeListener;
import com.cn21.flow800.util.IdGenerator;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtil;
import com.cn21.flow800.util.ProvinceLoader;
import com.cn21.flow800.view.OnLoadListener;
import com.cn21.flow800.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 主页流量列表页面
 */
public class HomeProviceFrament extends BaseListFrament implements OnLoadListener {

    /**
     * A province whose code equals this value, ignoring case, is skipped by onProvinceChanged and
     * onActivityResult.
     */
    String defaultProvinceCode = "CN44";
    private final int pageSize = 10;
    /**
     * offset and pageOffset are reset together on every refresh and province change.
     */
    int offset = 0;
    int pageOffset;

    /**
     * 0 means no province chosen; 1 saved login province; 2 located; 3 picked by the user; 4
     * default province name.
     */
    int pageState = 0;

    Province selectedProvince;

    List<FlowInfo> items;

    ThemeListAdapter adapter;

    DataManager dataManager;
    FlowInfo headerItem;

    StatusItem provinceStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initList();
    }

    /**
     * 初始化列表信息。省份列表，省份流量信息
     */
    private void initList() {
        this.dataManager = DataManager.getInstance(getActivity());

        listView = (XListView) getListView();
        listView.setPullEnabled(true);

        items = new ArrayList<FlowInfo>();

        headerItem = new FlowInfo();
        headerItem.setActivity_id(IdGenerator.nextId());

        // Must run before addHeaderItem so the header gets provinceStatus.
        initSelectedProvince();

        this.addHeaderItem();

        adapter = new ThemeListAdapter(getActivity(), items);
        // The list may not be measured yet, in which case this height is 0.
        adapter.setListHeight(listView.getMeasuredHeight());
        listView.setAdapter(adapter);

        listView.setPullEnabled(false);
        listView.setOnLoadListener(this);

        listView.setOnScrollListener(new ListViewScrollListener(listView));

        listView.setOnItemClickListener(new ProvinceItemClickListener(this));

        //显示加载状态
        this.showLoadingView(true);
        // An immediate full refresh happens only when a province was restored at start (states 1
        // or 4); ProvinceLoadRunnable is posted 3000 ms later in either case.
        if (pageState == 1 || pageState == 4) {
            refreshList(true, true);
        }

        handler.postDelayed(new ProvinceLoadRunnable(this), 3000);

        //注册网络变化检测
        NetBroadcastReceiver.listeners.add(netListener);

        //注册应用内广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(Actions.PROVINCE_CHANGED);

        // Registered with the activity's LocalBroadcastManager for PROVINCE_CHANGED only, and
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(localReceiver, filter);
    }

    @Override
    public void onDestroy() {
        //注销网络变化检测
        NetBroadcastReceiver.listeners.remove(netListener);
        //注销应用广播
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(localReceiver);

        super.onDestroy();
    }

    //---------- province start -------------------

    public void onLocated(String provinceName, String cityName) {
        // Location applies only while no province is chosen: for example, after a picker result
        // (state 3) a later location is ignored.
        if (TextUtils.isEmpty(provinceName) || pageState != 0) {
            return;
        }
        // Sets the header first; refreshList(true, ...) then clears the rows and re-adds that
        // header before loading.
        updateProvinceItem(provinceName);
        pageState = 2;
        refreshList(true, true);

        //更新用户信息
        LoginSession.saveProvinceName(getActivity(), provinceName);
    }

    @Override
    public void onStart() {
        super.onStart();
        boolean isLogin = LoginSession.isLogin(getActivity());
        //用户已退出登录，恢复初始状态
        if (pageState == 1 && !isLogin) {
            pageState = 0;
        }
        refreshOnResume();
    }

    final void onProvinceChanged() {
        if (LoginSession.isLogin(getActivity())) {

            String code = LoginSession.getProvinceCode(getActivity());
            // Called on the constant, so a null saved code is simply unequal.
            if (defaultProvinceCode.equalsIgnoreCase(code)) {
                //如果是默认省份，则不用处理

            } else {
                // Holds the saved province name, which updateProvinceItem looks up by name.
                String cityCode = LoginSession.getProvinceName(getActivity());

                items.clear();
                addHeaderItem();
                offset = 0;
                pageOffset = 0;

                updateProvinceItem(cityCode);
                adapter.notifyDataSetChanged();

                pageState = 1;
                refreshList(true, true);
            }
        }
    }

    /**
     * 初始化provinceStatus--定位的省份
     */
    private void initSelectedProvince() {

        String selectedProvinceName = "未选择";
        // The saved province name is tried first (state 1), then the default name (state 4); a
        // name ProvinceLoader cannot find leaves pageState 0 and the label "未选择".
        String selectedCode = LoginSession.getProvinceName(getActivity());
        if (!TextUtils.isEmpty(selectedCode)) {

            selectedProvince = ProvinceLoader.findByName(Flow800Application.getInstance(), selectedCode);
            if (selectedProvince != null) {
                pageState = 1;
                selectedProvinceName = selectedProvince.name;
            }
        } else {
            String defaultCode = LoginSession.getDefaultProvinceName(getActivity());
            if (!TextUtils.isEmpty(defaultCode)) {

                selectedProvince = ProvinceLoader.findByName(Flow800Application.getInstance(), defaultCode);
                if (selectedProvince != null) {
                    pageState = 4;
                    selectedProvinceName = selectedProvince.name;
                }
            }
        }

        provinceStatus = new StatusItem(
                R.drawable.common_listview_selector,
                R.drawable.icon_adder,
                selectedProvinceName,
                0,
                null);

    }

    /**
     * 更新provinceStatus:重新定位省份
     */
    private void updateProvinceItem(String cityName) {
        // Created only when missing; its text changes below only if the name matches a province,
        // so an unknown name changes nothing else.
        if (provinceStatus == null) {
            provinceStatus = new StatusItem(R.drawable.common_listview_selector,
                    R.drawable.icon_adder, cityName, 0, null);
        }
        Province province = null;
        if (!TextUtils.isEmpty(cityName)) {
            province = ProvinceLoader.findByName(Flow800Application.getInstance(), cityName);
        }
        if (province != null) {
            selectedProvince = province;
            provinceStatus.setText(selectedProvince.name);
            if (headerItem == null) {
                headerItem = new FlowInfo();
                headerItem.setActivity_id(IdGenerator.nextId());
            }
            // The header shares this provinceStatus object, so the new text shows through it after
            // notifyDataSetChanged.
            headerItem.setStatusInfo(provinceStatus);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    //----------- province end ---------------

    @Override
    public void onRefresh() {
        offset = 0;
        pageOffset = 0;
        refreshList(false, false);
        Logger.debug(this, "onRefresh offset - " + offset);
    }

    @Override
    public void onLoadMore() {
        Logger.info("Freg", "onLoadMore offset - " + offset);
        this.refreshList(false, false);
    }

    /**
     * 将省份本地和列表信息加入要显示的列表items中.
     */
    final void addHeaderItem() {
        // Callers clear items first, so the header ends up at index 0.
        headerItem.setStatusInfo(provinceStatus);
        if (headerItem != null) {
            items.add(headerItem);
        }
    }

    /**
     * 省级没有更多数据加载，给出默认的提示
     */
    void showNoData() {
        // Acts only with two rows or fewer, such as header plus one item; a null list returns at
        // once.
        if (items == null || items.size() > 2) {
            return;
        }

        FlowInfo item = new FlowInfo();

        if (!NetworkUtil.isConnected(getActivity())) {
            item.setNetError(true);
            adapter.setOnNetErrorClickListener(new ProvinceNetErrorClickListener(this));
        } else {
            item.setNoData(true);
            adapter.setOnMoreDataClickListener(new ProvinceMoreDataClickListener(this));

            // Needs HomeFrament.instance to have been created; an empty or null suggestion list
            // marks the placeholder as having no suggestions.
            if (HomeFrament.instance.provinceList == null || HomeFrament.instance.provinceList.size() == 0) {
                item.setNoProvinceSuggestData(true);
            }

            /*
             * offset为0时，将主页的省建议添加到列表中
             */
            if (offset == 0) {
                // The placeholder goes before the suggestions, and is then not added again.
                items.add(item);
                if (HomeFrament.instance.provinceList != null) {
                    items.addAll(HomeFrament.instance.provinceList);
                }
                item = null;
            }
        }
        // With a network error or a nonzero offset, the placeholder goes at the end of the list.
        if (item != null) {
            items.add(item);
        }

        //刷新
        adapter.notifyDataSetChanged();
    }

    @Override
    synchronized void refreshList(boolean refresh, boolean showIndicator) {
        try {
            if (refresh) {
                this.items.clear();
                this.addHeaderItem();
                this.offset = 0;
                this.pageOffset = 0;
            }
            this.loadNetData(showIndicator);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void loadNetData(boolean showIndicator) {
        AsyncLoadTask task = new AsyncLoadTask(getActivity());
        this.showLoadingView(showIndicator);

        task.setLoadListener(new ProvinceListLoadListener(this));

        // The loading flag is set before the task starts.
        HomeProviceFrament.this.loading = true;
        task.execute("");
    }

    //-------- net change --------------

    NetChangeListener netListener = new ProvinceNetChangeListener(this);

    BroadcastReceiver localReceiver = new ProvinceChangeReceiver(this);

    //-------- net change end --------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // requestCode is not checked; any result with code 0 is read as a province selection.
        switch (resultCode) {
            case 0:
                //选择省份结果
                Province province = null;
                try {
                    // A null intent or missing extra throws; the catch leaves province null and
                    // the case ends.
                    province = (Province) intent.getExtras().getSerializable("datas");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (province == null || defaultProvinceCode.equalsIgnoreCase(province.ID)) {
                    break;
                }
                if (province != null) {
                    items.clear();
                    addHeaderItem();
                    offset = 0;
                    pageOffset = 0;

                    updateProvinceItem(province.name);
                    adapter.notifyDataSetChanged();

                    // The list is already reset above, so the load starts directly rather than
                    // through refreshList, and saves the province name afterwards.
                    pageState = 3;
                    this.loadNetData(true);

                    //更新用户信息
                    LoginSession.saveProvinceName(getActivity(), province.name);
                }
                break;
        }

    }

    @Override
    public void onPageSelected(int index) {
        // Needs HomeFrament.instance; clearing its suggestions means showNoData appends none until
        // HomeFrament fills them again.
        if (HomeFrament.instance.provinceList != null) {
            //将HomeFragment中推荐数据清空
            HomeFrament.instance.provinceList.clear();
        }
        super.onPageSelected(index);
    }
}
