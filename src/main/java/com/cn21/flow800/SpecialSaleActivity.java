/*
 * Lists products for one menu category. onCreate reads the category id and name from the launching
 * Intent, sets up the title bar and the XListView with its adapter and listeners, then requests
 * the first page. loadData sends menu_type, offset and count to the special-sale list URL through
 * LoadDataTask, which delivers the parsed ProductListResponse to SpecialSaleLoadListener.
 * updateEmptyState replaces a short list with one placeholder row that says whether the network is
 * down or there is no data. initViews must run before loadData so that menuType holds the Intent
 * value when the request is built.
 */
package com.cn21.flow800;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.cn21.flow800.config.ApiUrls;
import com.cn21.flow800.adapter.SpecialSaleAdapter;
import com.cn21.flow800.net.task.LoadDataTask;
import com.cn21.flow800.entity.ListItem;
import com.cn21.flow800.entity.ProductListResponse;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.flow800.listener.ListScrollListener;
import com.cn21.flow800.view.FLTitlebarView;
import com.cn21.flow800.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流量特卖
 * <p/> 通过intent传递的值有：
 * <br/>1. menu_type
 * <br/>2. menu_name
 */
public class SpecialSaleActivity extends BaseActivity {

    private FLTitlebarView titleBar;

    // region 页面的逻辑代码
    /**
     * 菜单类型ID
     */
    private String menuType = "1";
    /**
     * 菜单类型名称
     */
    private String menuName = "流量特卖";

    /**
     * Both are sent as strings, so the first request carries offset "0" and count "10".
     */
    int offset = 0;
    int count = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_sale);

        initViews();
        loadData(true);
    }

    private void initViews() {
        // 设置menuType，通过getIntent()传递过来的
        Intent intent = getIntent();
        // The field defaults last only until here: both fields always take the Intent values, and
        // getStringExtra gives null for an extra that is absent.
        menuType = intent.getStringExtra("menu_type");
        menuName = intent.getStringExtra("menu_name");

        titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
        titleBar.setLeftButtonVisible(true);
        titleBar.setTitlebarListener(new FLTitlebarView.FLTitlebarListener() {
            @Override
            public void onClicked(View v) {
                if (v == titleBar.leftButton) {
                    SpecialSaleActivity.this.finish();
                }
            }
        });
        titleBar.setTitle(menuName);

        titleBar.hideRightViews();
        // Below API 19, the level that introduced translucent status bars, the title bar is told
        // not to use one.
        if (Build.VERSION.SDK_INT < 19) {
            titleBar.setTranslucentStatus(false);
        }
        listView = (XListView) findViewById(R.id.xlistview);
        listView.a(true);
        // This list object is passed to the adapter below; updateEmptyState edits it and then
        // calls notifyDataSetChanged.
        items = new ArrayList<ListItem>();

        adapter = new SpecialSaleAdapter(this, items);
        listView.setAdapter(adapter);
        listView.a(false);
        listView.a(new SpecialSaleListListener(this));
        listView.setOnScrollListener(new ListScrollListener(listView));
        listView.setOnItemClickListener(new SpecialSaleItemClickListener(this));
    }

    List<ListItem> items;
    SpecialSaleAdapter adapter;
    XListView listView;

    void updateEmptyState() {
        // Any size from 0 to 2 counts as empty. With 2 items, the list is cleared and ends up
        // holding only the placeholder; with 3 it is left alone; a null list is skipped.
        if (null != items && items.size() <= 2){
            items.clear();
            ListItem item = new ListItem();

            if ( !NetworkUtils.isNetworkAvailable(SpecialSaleActivity.this) ) {// 暂未连接网络
                item.setIsNetError(true);
                // The reload listener is set only in the offline case, and a retry calls
                // loadData(true) with the current offset and count.
                adapter.setReloadListener(new SpecialSaleAdapter.ReloadListener() {
                    @Override
                    public void reload() {
                        loadData(true);
                    }
                });
            } else {
                item.setIsNoQGData(true);
            }

            items.add(item);
            adapter.notifyDataSetChanged();
        }
    }

    int total = 0;

    final void loadData(boolean showProgress) {
        Logger.debug(this, "start load data task LoadNotifyTask");
        LoadDataTask task = new LoadDataTask(this);

        showLoading(showProgress);

        String url = ApiUrls.specialSaleListUrl;
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("menu_type", menuType);
        requestParams.put("offset", "" + offset);
        requestParams.put("count", "" + count);
        // The listener is set before execute so the task has a receiver for its result.
        task.setResultListener(new SpecialSaleLoadListener(this));
        task.execute(url, requestParams, ProductListResponse.class);
    }
    // endregion
}
