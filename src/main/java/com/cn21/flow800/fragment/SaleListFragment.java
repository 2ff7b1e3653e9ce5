/*
 * Shows the sale list for one province, fetched with AsyncLoader from UrlConfig.SALE_LIST_URL and
 * delivered as a SaleResponse to SaleLoadCallback. The province code is resolved from preferences
 * when the activity is created. It is then changed by a ProvinceUpdateEvent or by a login that
 * stored a different province, and either change clears the rows and reloads. The first request is
 * posted 200 ms after the loading indicator appears, and showEmptyState turns a list of at most
 * one row into a single offline or no-data placeholder.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cn21.flow800.bean.City;
import com.cn21.flow800.bean.SaleInfo;
import com.cn21.flow800.bean.SaleItem;
import com.cn21.flow800.bean.SaleResponse;
import com.cn21.flow800.adapter.SaleAdapter;
import com.cn21.flow800.config.UrlConfig;
import com.cn21.flow800.eventbus.event.ActionEvent;
import com.cn21.flow800.eventbus.event.ProvinceUpdateEvent;
import com.cn21.flow800.net.cache.CacheManager;
import com.cn21.flow800.net.task.AsyncLoader;
import com.cn21.flow800.storage.helper.SaleDataHelper;
import com.cn21.flow800.util.CityLookup;
import com.cn21.flow800.util.ErrorLogger;
import com.cn21.flow800.util.NetworkUtil;
import com.cn21.flow800.util.StringUtils;
import com.cn21.flow800.storage.prefs.AppPreferences;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.receiver.NetStateListener;
import com.cn21.flow800.ui.listener.ScrollListener;
import com.cn21.flow800.ui.view.RefreshLoadListener;
import com.cn21.flow800.ui.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleListFragment extends BaseListFragment  implements RefreshLoadListener {
    /**
     * 特卖列表页适配器
     */
    SaleAdapter adapter;
    /**
     * 特卖列表项数据
     */
    List<SaleItem> items;
    /**
     * 当前页数
     */
    int pageIndex;
    /**
     * 省份代码
     */
    String provinceCode;
    /**
     *  offset 数据偏移量
     */
    int offset;
    /**
     * pageSize分页大小
     */
    int pageSize;

    SaleDataHelper loader;
    /**
     * 本地缓存工具
     */
    private CacheManager cache;
    /**
     * 网络监听
     */
    NetStateListener netListener;

    List<SaleInfo> pendingItems;


    public SaleListFragment() {
        // Fallback province, used only when loadProvinceCode finds neither a selected code nor a
        // province name it can resolve.
        provinceCode = "CN44";
        offset = 0;
        pageSize = 10;
        netListener = new SaleNetStateListener(SaleListFragment.this);
        pendingItems = null;
    }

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
        // 加载配置文件
        this.loadProvinceCode();

        cache = CacheManager.getInstance();
        // The province code is resolved before the rest of setup, so the delayed first request
        // sends it.
        listView = (XListView)getListView();
        items = new ArrayList<>();
        adapter = new SaleAdapter(getActivity().getApplicationContext(), items);
        this.setListAdapter(adapter);

        listView.setPullLoadEnable(false);
        listView.setRefreshLoadListener(this);
        listView.setOnScrollListener(new ScrollListener(listView));
        listView.setOnItemClickListener(new SaleItemClickListener(SaleListFragment.this));

        // 注册网络监听
        NetBroadcastReceiver.receivers.add(netListener);

        // The loading indicator shows at once, but the first request runs 200 ms later through
        // SaleDelayedLoad posted on the base class handler.
        showLoading(true);

        // 开始加载
        handler.postDelayed(new SaleDelayedLoad(SaleListFragment.this), 200);
    }
    private void loadProvinceCode(){
        // Lookup order: the selected province code if it is non-empty; otherwise the stored
        // province name, matched with CityLookup and used only when a City with a non-empty ID is
        // found; otherwise the constructor default stays.
        String rootDir = AppPreferences.getSelectedProvinceCode(getActivity());
        if(!StringUtils.isEmpty(rootDir)){
            provinceCode = rootDir;
        }
        else{
            // 读取配置文件中的省份名称
            String provinceName = AppPreferences.getProvinceName(getActivity());
            if(!StringUtils.isEmpty(provinceName)){

                ErrorLogger.logWithTag("provinceName",provinceName);
                City city = CityLookup.findByName(getActivity(), provinceName);

                if(city != null){
                    if(!StringUtils.isEmpty(city.ID))
                        provinceCode = city.ID;
                }

            }

        }
    }

    @Override
    public void onDestroy() {
        NetBroadcastReceiver.receivers.remove(netListener);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more both call requestData(false, false). The request carries only
        // province_code, so both fetch the same list for the current province.
        requestData(false, false);
    }

    @Override
    public void onLoadMore() {
        requestData(false, false);
    }

    void showEmptyState(){
        // Lists of two or more rows are left alone. With zero or one row, the list is cleared and
        // a single SaleItem flagged as a network error or as no data is added, so repeated calls
        // still show one placeholder.
        if(items == null){
            return;
        }
        if(items.size() > 1){
            return;
        }
        items.clear();

        //向列表中添加一条空数据，用来展示错误信息
        SaleItem si = new SaleItem();
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            si.setIsNetError(true);
            // Only the offline case registers a retry handler on the adapter.
            adapter.setNetErrorListener(new SaleNetErrorListener(SaleListFragment.this));
            // 网络错误
        } else {

            si.setIsNoQGData(true);
            // 展示空数据
        }
        items.add(si);
        adapter.notifyDataSetChanged();
    }
    /**
     * 数据加载相关方法
     */
    @Override
    protected void requestData(boolean isReset, boolean isShowMenu){
        // A new AsyncLoader is created for every request, and isShowMenu is the flag passed to
        // showLoading.
        AsyncLoader loader = new AsyncLoader(getActivity());

        showLoading(isShowMenu);

        String url = UrlConfig.SALE_LIST_URL;
        Map<String, String> params = new HashMap<>();
        params.put("province_code", provinceCode);

        loader.setCallback(new SaleLoadCallback(SaleListFragment.this));
        loader.execute(url, params, SaleResponse.class);
    }
    /**
     * 省份变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusProvinceUpdate(ProvinceUpdateEvent cityUpdateEvent) {
        City city = cityUpdateEvent.getCity();
        String pCode = city.ID;

        // Reloads only for a non-empty ID that differs from the current province, and drops the
        // old rows from items before the new request.
        if (!StringUtils.isEmpty(pCode)&&  !pCode.equals(provinceCode)) {
            items.clear();
            provinceCode = pCode;
            requestData(true, true);

        }

    }
    @Override
    protected void onLoginSuccess(ActionEvent actionEvent) {
        String pCode = AppPreferences.getSelectedProvinceCode(getActivity());
        // After login, the selected province from preferences replaces the current one if it is
        // non-empty and different, following the same clear-and-reload path as a province change.
        if (!StringUtils.isEmpty(pCode) &&!pCode.equals(provinceCode)) {
            items.clear();
            provinceCode = pCode;
            requestData(true, true);
        }

    }



}
