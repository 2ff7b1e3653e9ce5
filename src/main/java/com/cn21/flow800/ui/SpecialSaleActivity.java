/*
 * Shows a list of menu items of one type for one province, loaded from getMenuByType.do. initViews
 * takes the menu type, province and title from the intent and sets up the list, and onCreate then
 * loads with a busy indicator. Each request sends the offset, count, menu type and province code,
 * and SpecialSaleDataCallback handles the response. showNetError replaces a short or empty list
 * with a single placeholder row.
 */
package com.cn21.flow800.ui;

import android.os.Build;
import android.os.Bundle;

import com.cn21.flow800.R;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.adapter.FlowListAdapter;
import com.cn21.flow800.model.ItemListResponse;
import com.cn21.flow800.model.MenuItem2;
import com.cn21.flow800.net.task.DialogRequestTask;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialSaleActivity extends BaseActivity {
    private FLTitlebarView titleBar;
    XListView listView;
    /**
     * These defaults are always overwritten in initViews by intent extras, which are null when an
     * extra is absent.
     */
    private String provinceCode = "CN44";
    private String menuType = "1";
    private String menuName = "流量特卖";// 默认
    FlowListAdapter adapter;
    List<MenuItem2> data;
    int currentPage;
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
        provinceCode = getIntent().getStringExtra("province_code");
        menuType = getIntent().getStringExtra("menu_type");
        menuName = getIntent().getStringExtra("menu_name");
        titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
        titleBar.setLeftBackVisible(true);
        titleBar.setLeftBackClickListener(new SpecialSaleBackClickListener(this));
        titleBar.setTitle(menuName);
        titleBar.hideRightIcons();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            titleBar.setTranslucentStatus(false);
        }

        listView = (XListView) findViewById(R.id.xlistview);
        listView.setLoadMoreEnabled(true);
        // 设置listView数据
        data = new ArrayList<>();
        adapter = new FlowListAdapter(this, data);
        listView.setAdapter(adapter);
        // 列表配置
        listView.setLoadMoreEnabled(false);
        listView.setRefreshLoadListener(new SpecialSaleListRefreshListener(this));
        listView.setOnScrollListener(new LoadMoreScrollListener(listView));
        listView.setOnItemClickListener(new SpecialSaleItemClickListener(this));
    }

    void showNetError() {
        // Only acts when the list holds at most two items; with three or more, the existing rows
        // stay on screen.
        if (null == data || data.size() > 2) {
            return;
        }
        data.clear();
        MenuItem2 item = new MenuItem2();
        // With no network the placeholder is an error row with a retry listener; otherwise it is a
        // no-data row.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            item.setIsNetError(true);
            adapter.setRetryListener(new SpecialSaleRetryClickListener(this));
        } else {
            item.setIsNoQGData(true);
        }

        data.add(item);
        adapter.notifyDataSetChanged();
    }

    final void loadData(boolean autoSetBusy) {
        Logger.logObjectWarning(this, "start load data task LoadNotifyTask");
        DialogRequestTask dataRequest = new DialogRequestTask(this);
        // autoSetBusy decides whether the busy state is shown while the request runs.
        setBusy(autoSetBusy);

        Map<String, String> map = new HashMap<>();
        map.put("menu_type", menuType);
        map.put("offset", Integer.toString(offset));
        map.put("count", Integer.toString(count));
        map.put("province_code", provinceCode);
        dataRequest.setCallback(new SpecialSaleDataCallback(this));
        dataRequest.execute(ServerConfig.getV2Url() + "getMenuByType.do", map, ItemListResponse.class);
        // The request is registered through addRequest after execute.
        addRequest(dataRequest);
    }
}
