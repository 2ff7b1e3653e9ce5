package com.cn21.flow800.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.ActivityInfoAdapter;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.net.api.ActivityApi;
import com.cn21.flow800.net.task.RequestTask;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.flow800.util.RedDotHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the activities of one theme, with pull-to-refresh and load-more.
 */
public class ThemelListActivity extends BaseActivity implements
        XListView.OnRefreshLoadListener {
    XListView listView;
    List<ActivityInfo> items;
    ActivityApi manager;
    ActivityInfoAdapter adapter;

    /**
     * Paging state: pageIndex is the offset of the next request and pageSize the count per page;
     * pendingRequest holds the server's total count. A refresh resets pageIndex to 0.
     */
    int pageIndex = 0;
    int pageSize = 10;
    int pendingRequest;
    private FLTitlebarView titleBar;
    private String defaultTitle = "";
    String themeId = "1001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_list);
        applyTransparentStatusBar();

    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        Logger
                .debug(this, "onRefresh offset - " + pageIndex);
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        Logger.debug(this, "onLoadMore offset - " + pageIndex);
        // 不需要显示忙绿框
        loadData(false);

    }

    private void applyTransparentStatusBar() {
        // Replaces the "1001" default with the intent extra, which is null if the extra is
        // missing.
        themeId = getIntent().getStringExtra(
                "theme_id");
        titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
        defaultTitle = getIntent().getStringExtra("name");
        // Falls back to the generic theme title when no name is passed.
        if (TextUtils.isEmpty(defaultTitle)) {
            defaultTitle = getString(R.string.thme_activity_name);
        }
        titleBar.setTitle(defaultTitle);

        titleBar.setLeftBackVisible(true);
        titleBar.hideRightIcons();
        titleBar.setLeftBackClickListener(new ThemeListBackClickListener(this));

        manager = ActivityApi
                .getInstance();

        listView = (XListView) findViewById(R.id.listView);

        listView.setLoadMoreEnabled(true);
        items = new ArrayList<ActivityInfo>();
        adapter = new ActivityInfoAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setLoadMoreEnabled(false);
        listView.setRefreshLoadListener(this);
        listView.setOnScrollListener(new LoadMoreScrollListener(listView));
        listView.setOnItemClickListener(new ThemeListItemClickListener(this));
        List<String> menu = new ArrayList<>();
        menu.add("收藏");
        BubbleMenu.create().attachToListView(this, listView, menu, new ThemeListCollectListener(this));
        // The first load shows the loading indicator; later refreshes and load-mores do not.
        loadData(true);

    }

    /**
     * Acts only when the list is empty, so the placeholder never covers items that are already
     * shown: with no network the load-failed view offers a retry, otherwise a no-data row is added.
     */
    final void addPlaceholder() {

        if (items == null || items.size() <= 0) {

            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                showLoadFailed(true);
                setRetryListener(new ThemeListReloadClickListener(this));

            } else {
                ActivityInfo item = new ActivityInfo();
                item.setNoQGData(true);
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setErrorImageId(R.drawable.icon_no_data);
                errorInfo.setErrorMessage(getString(R.string.error_noactivity));
                item.setEmptyInfo(errorInfo);
                items.add(item);
            }
        }
    }

    /**
     * Only the first tap on a new item records it as read, off the main thread, and hides its red
     * dot.
     */
    final void markItemRead(View view, ActivityInfo item) {
        if (item != null && item.isNew()) {
            new ActivityCollectThread(this, item).start();
            item.setNew(false);
            View redDot = view.findViewById(R.id.flow_list_item_img_reddot);
            if (redDot != null) {
                redDot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the request thread with the raw response: new activities are flagged against the
     * read history before they reach the list.
     */
    final void onDataLoaded(ApiResponse2 response) {
        if (response != null && response.getObj() instanceof ActivityListResponse) {
            RedDotHelper.markNewActivities(((ActivityListResponse) response.getObj()).getItem());
        }
    }

    // 获取主题分类下流量列表
    final void loadData(boolean isFromMineMenuClick) {

        RequestTask task = new RequestTask(
                this);
        setBusy(isFromMineMenuClick);
        task.setCallback(new ThemeListLoadCallback(this));

        task.execute("");
        addTask(task);

    }

}
