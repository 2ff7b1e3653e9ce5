/*
 * Shows the special-sale list for a province and city, fetched with AsyncLoader from
 * UrlConfig.SPECIAL_SALE_URL and handled as a SpecialSaleResponse by SpecialLoadCallback. Province
 * and city codes come from preferences when the activity is created. A login or a CityUpdateEvent
 * rereads them and reloads from offset 0 only when the stored city code has changed. The first
 * request waits 200 ms after the loading indicator appears, and showEmptyState replaces a list of
 * at most one row with a single offline or no-data placeholder.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cn21.flow800.bean.SaleItem;
import com.cn21.flow800.bean.SpecialSaleResponse;
import com.cn21.flow800.adapter.SaleAdapter;
import com.cn21.flow800.config.UrlConfig;
import com.cn21.flow800.eventbus.event.ActionEvent;
import com.cn21.flow800.eventbus.event.CityUpdateEvent;
import com.cn21.flow800.net.cache.CacheManager;
import com.cn21.flow800.net.task.AsyncLoader;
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

public class SpecialSaleListFragment extends BaseListFragment  implements RefreshLoadListener
       {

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
     * 城市代码
     */
    private String cityCode;
    /**
     * 获取数据的类型
     */
    private String menuType;
    /**
     * 获取数据的页面标题
     */
    private String title;

    /**
     *  offset 数据偏移量
     */
    int offset;
    /**
     * pageSize分页大小
     */
    int pageSize;
     /**
     * 本地缓存工具
     */
    private CacheManager cache;
    /**
     * 网络监听
     */
    NetStateListener netListener;


    public SpecialSaleListFragment() {
        // Defaults that loadSettings replaces with the stored province and city codes during
        // onActivityCreated.
        provinceCode = "CN44";
        cityCode = "CN4401";
        menuType = "1";
        title = "\u6d41\u91cf\u7279\u5356";
        offset = 0;
        // Sent as count=2147483647, so the client sets no practical page limit.
        pageSize = Integer.MAX_VALUE;
        netListener = new SpecialNetStateListener(SpecialSaleListFragment.this);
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
        this.loadSettings();

        cache = CacheManager.getInstance();
        listView = (XListView) getListView();
        items = new ArrayList<>();
        adapter = new SaleAdapter(getActivity().getApplicationContext(), items);
        setListAdapter(adapter);

        listView.setPullLoadEnable(false);
        listView.setRefreshLoadListener(this);
        listView.setOnScrollListener(new ScrollListener(listView));
        listView.setOnItemClickListener(new SpecialItemClickListener(SpecialSaleListFragment.this));

        // 注册网络监听
        NetBroadcastReceiver.receivers.add(netListener);

        // Loading shows immediately, while the first request is posted to the base class handler
        // and runs 200 ms later via SpecialDelayedLoad.
        showLoading(true);
        // 开始加载
        handler.postDelayed(new SpecialDelayedLoad(SpecialSaleListFragment.this), 200);
    }

    /**
     * 从配置中读取省份和城市代码
     */
    private void loadSettings() {
            // Both values are taken from preferences without checks and replace the constructor
            // defaults.
            provinceCode = AppPreferences.getProvinceCode(getActivity());
            cityCode = AppPreferences.getCityCode(getActivity());
    }


    @Override
    public void onDestroy() {
        NetBroadcastReceiver.receivers.remove(netListener);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at offset 0 but passes isReset false, so the existing rows are not
        // cleared here.
        offset = 0;
        requestData(false, false);
        ErrorLogger.log("onRefresh");
    }

    @Override
    public void onLoadMore() {
        // Load-more sends the current offset unchanged, because this method does not advance it.
        ErrorLogger.logWithTag(this, "onLoadMore offset - ");
        requestData(false, false);
    }

    void showEmptyState(){
        if(items == null){
            return;
        }
        // Lists of two or more rows are left alone. Otherwise the list is cleared and one
        // placeholder SaleItem flagged as a network error or as no data is added, so repeated
        // calls keep a single placeholder.
        if(items.size() > 1){
            return;
        }
        items.clear();

        //向列表中添加一条空数据，用来展示错误信息
        SaleItem si = new SaleItem();
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            si.setIsNetError(true);
            // Only the offline case installs a retry handler on the adapter.
            adapter.setNetErrorListener(new SpecialNetErrorListener(SpecialSaleListFragment.this));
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
        ErrorLogger.info(this,"start load data task LoadNotifyTask");
        AsyncLoader loader = new AsyncLoader(getActivity());

        // loading提示
        showLoading(isShowMenu);

        // Each request sends menu_type, offset, count, province_code and city_code. With the
        // defaults, that is menu type 1, offset 0 and count 2147483647.
        String url = UrlConfig.SPECIAL_SALE_URL;
        Map<String, String> params = new HashMap<>();
        params.put("menu_type", menuType);
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(pageSize));
        params.put("province_code", provinceCode);
        params.put("city_code", cityCode);

        loader.setCallback(new SpecialLoadCallback(SpecialSaleListFragment.this));
        loader.execute(url, params, SpecialSaleResponse.class);
    }

    /**
     * 登录成功刷新页面Event改变
     */
    @Override
    public void onEventBusLoginSuccess(ActionEvent actionEvent) {
        // The locals shadow the fields, hence the this. prefixes below. Only a non-empty, changed
        // city code triggers a reload, so a changed province with the same city is ignored. When
        // the city does change, the province is replaced even if its stored value is empty.
        String cityCode = AppPreferences.getCityCode(getActivity());
        String provinceCode = AppPreferences.getProvinceCode(getActivity());
        // 当省/城市代码发生变化时，重新加载
        if (!StringUtils.isEmpty(cityCode) && !cityCode.equals(this.cityCode)) {
            offset = 0;
            items.clear();
            this.cityCode = cityCode;
            this.provinceCode = provinceCode;
            requestData(true, true);

        }

    }

    /**
     * 城市变动事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCityUpdate(CityUpdateEvent cityUpdateEvent) {
        // The event's own data is not read; the new codes come from preferences, so a reload
        // happens only if they already hold a changed city code. The same city-only comparison
        // used after login decides whether to reload.
        String city = AppPreferences.getCityCode(getActivity());
        String pro = AppPreferences.getProvinceCode(getActivity());

        // 当省/城市代码发生变化时，重新加载
        if (!StringUtils.isEmpty(city) && !city.equals(this.cityCode)) {
            offset = 0;
            items.clear();
            this.cityCode = city;
            this.provinceCode = pro;
            requestData(true, true);

        }

    }

}
