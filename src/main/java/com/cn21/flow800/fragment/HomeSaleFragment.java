/*
 * Shows a province's sale list in a pull-to-refresh list and reloads it when the province changes.
 * When the activity is created, the province code is resolved in this order: the cached code, then
 * the cached name looked up in the province table, then the default. The first load is posted 200
 * ms later through the base class handler. Each load runs an async task whose callback holds this
 * fragment. A network-change listener goes into a static shared list at creation and comes out in
 * onDestroy. A province event or a changed cached code clears the list and reloads with the
 * loading indicator shown.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cn21.flow800.model.FlowItem;
import com.cn21.flow800.model.Province;
import com.cn21.flow800.model.SaleItem;
import com.cn21.flow800.model.SaleListResponse;
import com.cn21.flow800.adapter.HomeSaleAdapter;
import com.cn21.flow800.config.ApiUrls;
import com.cn21.flow800.event.bus.ProvinceUpdateEvent;
import com.cn21.flow800.data.local.LocalDataManager;
import com.cn21.flow800.data.local.task.LoadNotifyTask;
import com.cn21.flow800.location.helper.LocationHelper;
import com.cn21.flow800.location.util.LocationUtil;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.flow800.util.ProvinceDbUtil;
import com.cn21.flow800.util.StringUtils;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.receiver.NetChangeListener;
import com.cn21.flow800.ui.listener.ScrollListener;
import com.cn21.flow800.ui.view.OnRefreshListener;
import com.cn21.flow800.ui.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSaleFragment extends BaseListFragment implements OnRefreshListener {

    LocationHelper locationHelper;
    HomeSaleAdapter adapter;
    private LocalDataManager provinceManager;
    /**
     * Default code, kept when neither a cached code nor a resolvable cached name is found.
     */
    String provinceCode = "CN44";
    int pageOffset;
    int loadOffset = 0;
    int pageSize = 10;
    List<FlowItem> dataList;
    /**
     * Held in a field so the same instance can be removed in onDestroy. The static list would
     * otherwise keep a reference to this fragment after it is destroyed.
     */
    NetChangeListener netListener = new HomeSaleNetListener(this);
    List<SaleItem> saleItems = null;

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
        // Resolved before any load is scheduled, so the first request already carries the chosen
        // province_code.
        loadProvinceCode();

        provinceManager = LocalDataManager.getInstance(getActivity());

        listView = (XListView) getListView();
        dataList = new ArrayList<>();
        adapter = new HomeSaleAdapter(getActivity().getApplicationContext(), dataList);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(false);
        listView.setOnRefreshListener(this);
        listView.setOnScrollListener(new ScrollListener(listView));
        listView.setOnItemClickListener(new ItemClickListener(this));
        // Paired with the removal in onDestroy.
        NetBroadcastReceiver.listeners.add(netListener);
        setLoadingVisible(true);
        // The loading indicator is shown at once, but the first request only starts when
        // DelayedLoadTask runs 200 ms later.
        handler.postDelayed(new DelayedLoadTask(this), 200);
    }

    /**
     * A non-empty cached code always wins. Otherwise the cached name is looked up, and only a
     * found province with a non-empty ID replaces the code. If both fail, the field keeps its
     * current value.
     */
    private void loadProvinceCode() {
        String cachedCode = LocationUtil.getProvinceCode(getActivity());
        if (!StringUtils.isEmpty(cachedCode)) {
            provinceCode = cachedCode;
        } else {
            String cachedProvinceName = LocationUtil.getProvinceName(getActivity());
            if (!StringUtils.isEmpty(cachedProvinceName)) {
                Logger.log("provinceName", cachedProvinceName);
                Province province = ProvinceDbUtil.getProvinceByName(getActivity(), cachedProvinceName);
                if (province != null && !StringUtils.isEmpty(province.ID))
                    provinceCode = province.ID;
            }
        }
    }

    @Override
    public void onDestroy() {
        NetBroadcastReceiver.listeners.remove(netListener);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Refresh reloads without showing the loading indicator, using the current province code.
        loadData(false,false);
        Logger.log("onRefresh");
    }

    @Override
    public void onLoadMore() {
        Logger.log(this, "onLoadMore offset - ");
        loadData(false, false);
    }

    /**
     * Acts only when the list holds zero or one row, so a single leftover row, such as an earlier
     * placeholder, is also replaced. The new single placeholder is flagged as a network error,
     * with a retry listener, when the network is down, and as no-data otherwise.
     */
    void showEmptyState() {
        if ((dataList != null) && (dataList.size() <= 1)) {
            dataList.clear();
            FlowItem emptyItem = new FlowItem();
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                emptyItem.setIsNetError(true);
                adapter.setRetryListener(new NetErrorRetryListener(this));
            } else {
                emptyItem.setIsNoQGData(true);
            }
            dataList.add(emptyItem);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadData( boolean reset,boolean showLoading) {
        Logger.trace(this, "start load data task LoadNotifyTask");
        LoadNotifyTask loadTask = new LoadNotifyTask(getActivity());
        setLoadingVisible(showLoading);
        String url = ApiUrls.HOME_SALE_URL;
        Map<String,Object> params = new HashMap<>();
        params.put("province_code",provinceCode);
        loadTask.setCallback(new LoadDataCallback(this));
        // The response is parsed as SaleListResponse and handed to LoadDataCallback.
        loadTask.execute(url,params,SaleListResponse.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusProvinceUpdate(ProvinceUpdateEvent event) {
        Province p = event.getProvince();
        Logger.debug("ProvinceUpdateEvent", p.name + "..." + p.ID);
        String newProvinceCode = p.ID;
        // Empty or unchanged codes are ignored, so repeated events for the current province start
        // no request.
        if (!StringUtils.isEmpty(newProvinceCode) && !newProvinceCode.equals(provinceCode)) {
            // The old province's rows are cleared before the new request is sent.
            dataList.clear();
            provinceCode = newProvinceCode;
            loadData(true,true);
        }
    }

    @Override
    protected void reloadIfProvinceChanged() {
        String cachedCode = LocationUtil.getProvinceCode(getActivity());
        if (!StringUtils.isEmpty(cachedCode) && !cachedCode.equals(provinceCode)) {
            dataList.clear();
            provinceCode = cachedCode;
            loadData(true,true);
        }
    }
}
