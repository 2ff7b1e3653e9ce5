/*
 * Shows a discovery list that starts with three fixed menu entries and then fetches activities for
 * the stored province, city and operator. onActivityCreated reads the region codes, builds the
 * menu entries and the adapter, registers a network listener and schedules the first refresh 500
 * ms later; onDestroy removes the listener. updateState posts a paged request whose results go to
 * SubFoundLoadCallback. EventBus handlers for login, city and operator changes reset paging,
 * rebuild the menu entries and reload with the loading view shown.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.FoundAdapter;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.model2.CityItemHolder;
import com.cn21.flow800.model2.PositionHolder;
import com.cn21.flow800.model.FoundResponse;
import com.cn21.flow800.model.MenuActivity;
import com.cn21.flow800.net.task.DialogRequestTask;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubFoundListFragment extends BaseListFragment implements XListView.OnRefreshLoadListener {
    List<MenuActivity> items;
    FoundAdapter adapter;
    NetBroadcastReceiver.NetworkChangeListener networkListener = new SubFoundNetworkReceiver(this);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadLocation();

        listView = (XListView) getListView();
        items = new ArrayList<MenuActivity>();
        buildMenuItems();

        // The adapter shares the items list, so rebuilding or clearing items changes what it shows
        // once it is notified.
        adapter = new FoundAdapter(getActivity().getApplicationContext(), items);
        setListAdapter(adapter);
        listView.setLoadMoreEnabled(false);
        listView.setRefreshLoadListener(this);
        listView.setOnScrollListener(new LoadMoreScrollListener(listView));
        listView.setOnItemClickListener(new SubFoundItemClickListener(this));
        // The same listener instance is removed in onDestroy.
        NetBroadcastReceiver.listeners.add(networkListener);

        showLoadingView(true);
        handler.postDelayed(new SubFoundRefreshTask(this), 500);
    }

    /**
     * Leaves items holding exactly the three menu entries in a fixed order, creating the list if
     * needed. The second entry also passes true to its constructor.
     */
    final void buildMenuItems() {
        if (items == null) {
            items = new ArrayList<>();
        }

        if (!items.isEmpty()) {
            items.clear();
        }

        items.add(new MenuActivity("F001", "流量查询","", R.drawable.find_menu_flow));
        items.add(new MenuActivity("F002", "专属福利", "", R.drawable.find_menu_square, true));
        items.add(new MenuActivity("F003", "流量号", "", R.drawable.find_menu_brand));
    }

    private void loadLocation() {
        channelCode = UserPrefs.getGlobalProvinceCode(getActivity());
        subChannelCode = UserPrefs.getGlobalCityCode(getActivity());
    }

    @Override
    public void onDestroy() {
        NetBroadcastReceiver.listeners.remove(networkListener);
        super.onDestroy();
    }



    @Override
    public void onRefresh() {
        // Refresh starts from the first page; load-more leaves pageOffset at its current value.
        pageOffset = 0;
        updateState(false, false);
    }

    @Override
    public void onLoadMore() {
        updateState(false, false);
    }

    void showEmptyOrError() {
        // At most three items means nothing beyond the menu entries is present; the list is then
        // replaced by a single placeholder.
        if (items!=null && items.size()<=3) {
            // Offline, the placeholder is flagged as a network error and the adapter gets a click
            // listener to retry. Online, it is flagged as no data.
            items.clear();
            MenuActivity item = new MenuActivity();
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                item.setNetErr(true);
                adapter.setItemClickListener(new SubFoundRefreshClickListener(this));
            } else {
                item.setNoData(true);
            }
            items.add(item);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void updateState(boolean initData, boolean showLoading) {
        DialogRequestTask task = new DialogRequestTask(getActivity());
        showLoadingView(showLoading);
        Map<String, String> params = new HashMap<>();
        params.put("offset", Integer.toString(pageOffset));
        params.put("count", Integer.toString(pageSize));
        // pageNumber is sent as the operator parameter. The request goes to the V2 base URL plus
        // getFoundActivity.do, and its response is read as FoundResponse.
        params.put("province_code", channelCode);
        params.put("city_code", subChannelCode);
        params.put("operator", Integer.toString(pageNumber));
        task.setCallback(new SubFoundLoadCallback(this));
        task.execute(ServerConfig.getV2Url() + "getFoundActivity.do", params, FoundResponse.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder holder) {
        // Reacts only when the stored city code is non-blank and differs from the current one, so
        // a province change with the same city is ignored. Paging and the menu entries are reset
        // before the new codes are stored and the list reloads.
        String mSubChannelCode = UserPrefs.getGlobalCityCode(getActivity());  //最新地区编码
        String mChannelCode = UserPrefs.getGlobalProvinceCode(getActivity()); //最新地区编码

        if (!DateUtils.isBlank(mSubChannelCode) && !mSubChannelCode.equals(subChannelCode)) {
            pageOffset = 0;
            buildMenuItems();
            subChannelCode = mSubChannelCode;
            channelCode = mChannelCode;
            updateState(true, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCityUpdate(CityItemHolder holder) {
        // Same rule as the login handler: a new, non-blank city code resets paging and the menu
        // entries, then reloads.
        String mSubChannelCode = UserPrefs.getGlobalCityCode(getActivity());  //最新地区编码
        String mChannelCode = UserPrefs.getGlobalProvinceCode(getActivity()); //最新地区编码

        if (!DateUtils.isBlank(mSubChannelCode) && !mSubChannelCode.equals(subChannelCode)) {
            pageOffset = 0;
            buildMenuItems();
            subChannelCode = mSubChannelCode;
            channelCode = mChannelCode;
            updateState(true, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusOperatorUpdate(PositionHolder holder) {
        // Reloads only when the operator position differs from pageNumber. pageNumber then holds
        // the new position and is sent as the operator parameter.
        int newOperator = holder.getPosition();  //最新运营商编码
        if (pageNumber != newOperator) {
            pageOffset = 0;
            buildMenuItems();
            pageNumber = newOperator;
            updateState(true, true);
        }
    }
}
