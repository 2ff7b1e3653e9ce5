/*
 * Shows a paged list of square activities loaded from getActivityListOfSquare.do. The list starts
 * hidden, and initViews starts the first load with a busy indicator. The XListView calls back into
 * onRefresh and onLoadMore, which reload without the busy indicator. SquareLoadCallback handles
 * responses, and checkNetwork decides between showing the list, an empty state, or a retry view.
 */
package com.cn21.flow800.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.adapter.SquareAdapter;
import com.cn21.flow800.model.SquareActivity2;
import com.cn21.flow800.model.SquareListResponse;
import com.cn21.flow800.net.api.ActivityApi;
import com.cn21.flow800.net.task.DialogRequestTask;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquareActivity extends BaseActivity implements XListView.OnRefreshLoadListener {
    private FLTitlebarView titleBar;
    XListView listView;
    SquareAdapter adapter;
    List<SquareActivity2> activities;
    private ActivityApi dataManager;
    int offset = 0;
    int count = 10;
    int pageSize;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square);
        context = this;
        initViews();
    }

    private void initViews() {
        String title = getString(R.string.activity_square);
        titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
        titleBar.setTitle(title);
        titleBar.setLeftBackVisible(true);
        titleBar.hideRightIcons();
        titleBar.setLeftBackClickListener(new SquareBackClickListener(this));
        dataManager = ActivityApi.getInstance();
        listView = (XListView) findViewById(R.id.listView);

        // 设置listView数据
        listView.setVisibility(View.GONE);
        listView.setLoadMoreEnabled(true);
        activities = new ArrayList<SquareActivity2>();
        adapter = new SquareAdapter(this, activities);
        listView.setAdapter(adapter);
        // 列表配置
        listView.setLoadMoreEnabled(false);
        listView.setRefreshLoadListener(SquareActivity.this);
        listView.setOnScrollListener(new LoadMoreScrollListener(listView));
        listView.setOnItemClickListener(new SquareItemClickListener(this));
        loadActivities(true);

    }

    @Override
    public void onRefresh() {
        // A refresh restarts from the first page; onLoadMore below reuses whatever offset is
        // current.
        offset = 0;
        loadActivities(false);
    }

    @Override
    public void onLoadMore() {
        loadActivities(false);
    }

    @Override
    protected void showNoContent(boolean isEmpty) {
        super.showNoContent(isEmpty);
        // Replaces the default empty-state texts with square-specific ones, but only when empty
        // and the empty layout exists.
        if (isEmpty && null != emptyLayout) {
            emptyLayout.showTexts(getString(R.string.error_nosquare_activity),
                    getString(R.string.error__nosquare_noactivity_notice));
        }
    }

    /**
     * Clears the busy state and shows the list, then hides it again in two cases. Online with no
     * items, the empty state is shown; offline, the loading view with a reload listener is shown.
     * Online with items, the list stays visible.
     */
    final void checkNetwork() {
        setBusy(false);
        if (null != listView) {
            listView.setVisibility(View.VISIBLE);
        }

        if (NetworkUtils.isNetworkAvailable(this)) {
            if (activities == null || activities.isEmpty()) {
                showNoContent(true);
                if (null != listView) {
                    listView.setVisibility(View.GONE);
                }
            }
        } else {
            setLoadingVisible(true);
            setRetryListener(new SquareReloadClickListener(this));
            if (null != listView) {
                listView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载广场活动
     */
    @SuppressWarnings("unchecked")
    final void loadActivities(boolean isShowDialog) {
        DialogRequestTask task = new DialogRequestTask(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(count));
        // isShowDialog decides whether the busy state is shown while the request runs.
        setBusy(isShowDialog);
        task.setCallback(new SquareLoadCallback(this));
        task.execute(ServerConfig.getV2Url() + "getActivityListOfSquare.do", params, SquareListResponse.class);
        addRequest(task);
    }

}
