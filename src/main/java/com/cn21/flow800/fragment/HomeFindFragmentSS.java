/*
 * Discovery-tab list fragment that shows SaleItem rows in an XListView through a
 * ProductListAdapter. onActivityCreated builds the list and adapter, registers for
 * pull-to-refresh, item clicks and network changes, then starts a load 200 ms later. onRefresh and
 * onLoadMore both reload the product list through loadData, which runs an ActivityRequestTask
 * whose result goes to a DataLoadCallback. The network listener added at setup is removed in
 * onDestroy.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cn21.flow800.adapter.ProductListAdapter;
import com.cn21.flow800.config.ApiConstants;
import com.cn21.flow800.net.api.ActivityApi;
import com.cn21.flow800.net.api.task.ActivityRequestTask;
import com.cn21.flow800.manager.ActivityManager;
import com.cn21.flow800.utils.AppLogger;
import com.cn21.flow800.utils.NetworkUtils;
import com.cn21.flow800.bean.ActivityItem;
import com.cn21.flow800.bean.ProductListResponse;
import com.cn21.flow800.bean.SaleItem;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.receiver.NetStateListener;
import com.cn21.flow800.view.PullRefreshListener;
import com.cn21.flow800.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页发现Tab fragment.
 *
 */
public class HomeFindFragmentSS extends BaseListFragment implements PullRefreshListener {

    int offset = 0;
    int pageSize = 10;

    private ActivityApi sessionManager;
    /**
     * Overwritten by each onCreate, so it points at the most recently created instance.
     */
    public static HomeFindFragmentSS instance;

    ProductListAdapter adapter;

    //---------其它-------------
    NetStateListener netStateListener = new NetChangeListener(this);

    List<ActivityItem> activityList = null;
    List<SaleItem> dataList;
    ActivityManager activityManager;
    int loadedCount;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        instance=this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, not only the first, so cached data is shown again whenever the
        // fragment becomes visible.
        loadCachedData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sessionManager = ActivityApi.getInstance(getActivity());
        listView = (XListView) getListView();

        dataList = new ArrayList<SaleItem>();
        adapter = new ProductListAdapter(getActivity(),dataList);
        listView.setAdapter(adapter);

        // Pull-up paging is turned off; new loads come from pull-to-refresh.
        listView.setPullLoadEnable(false);
        listView.setRefreshListener(this);
        listView.setOnScrollListener(new com.cn21.flow800.listener.ListScrollListener(listView));
        listView.setOnItemClickListener(new ItemClickListener(this));
        //监听网络状态
        NetBroadcastReceiver.netStateListeners.add(netStateListener);
        prepareLoad(true);

        // The network load is deferred by 200 ms through handler rather than started inline.
        handler.postDelayed(new DelayedLoadTask(this), 200);
    }

    @Override
    public void onDestroy(){
        NetBroadcastReceiver.netStateListeners.remove(netStateListener);
        super.onDestroy();
    }
    
    @Override
    public void onRefresh() {
        loadData(false,false);
        AppLogger.debug("onRefresh");
    }

    @Override
    public void onLoadMore() {
        AppLogger.debug(this,"onLoadMore offset - ");
        loadData(false,false);
    }

    void showNetErrorIfEmpty(){
        if(dataList == null){
            return;
        }
        // A list with at most one item is replaced by a single placeholder: a network-error row
        // with a retry listener when no network is available, otherwise a no-data row. For
        // example, with 0 or 1 items and no network, the list becomes one row flagged isNetError.
        if(dataList.size() <= 1){
            dataList.clear();

            SaleItem item = new SaleItem();

            if(!NetworkUtils.isNetworkAvailable(getActivity())){
                item.setIsNetError(true);
                adapter.setOnRetryListener(new NetErrorRetryListener(this));
            } else {
                item.setIsNoQGData(true);
            }
            dataList.add(item);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void loadData(boolean refreshMenuList,boolean limitTime){
        AppLogger.info(this,"start load data task LoadNotifyTask");
        ActivityRequestTask task = new ActivityRequestTask(getActivity());
        // Refresh and load-more pass limitTime false, while setup calls prepareLoad with true.
        prepareLoad(limitTime);
        String url = ApiConstants.ProductListUrl;

        task.setCallback(new DataLoadCallback(this));
        // The second argument is null, and ProductListResponse.class is given as the expected
        // response type handed to DataLoadCallback.
        task.execute(url,null,ProductListResponse.class);
    }
}
