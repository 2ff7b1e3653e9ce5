package com.cn21.flow800;

import android.os.Bundle;
import android.text.TextUtils;

import com.cn21.flow800.adapter.ThemeListAdapter;
import com.cn21.flow800.data.DataManager;
import com.cn21.flow800.data.task.AsyncLoadTask;
import com.cn21.flow800.model.FlowInfo;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtil;
import com.cn21.flow800.listener.ListViewScrollListener;
import com.cn21.flow800.view.OnLoadListener;
import com.cn21.flow800.view.TitlebarView;
import com.cn21.flow800.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of FlowInfo for one theme, with pull-to-refresh and load-more through OnLoadListener.
 */
public class ThemelListActivity extends BaseActivity implements
        OnLoadListener {
    XListView listView;
    List<FlowInfo> items;
    DataManager themeManager;
    ThemeListAdapter adapter;

    /**
     * Paging state: offset is the start position and pageSize the count per page. A refresh resets
     * offset to 0.
     */
    int offset = 0;
    int pageSize = 10;
    int totalPages;
    private TitlebarView titleBar;
    private String defaultTitle = "";
    String themeId = "1001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_list);
        applyTransparentStatusBar();

    }

    @Override
    public void applyTranslucentTheme() {
        offset = 0;
        setTranslucentFlag(false);
        Logger
                .debug(this, "onRefresh offset - " + offset);
    }

    @Override
    public void applyStatusBarTint() {
        Logger.debug(this, "onLoadMore offset - " + offset);
        // 不需要显示忙绿框
        setTranslucentFlag(false);

    }

    private void applyTransparentStatusBar() {
        // Replaces the "1001" default with the intent extra, which is null if the extra is
        // missing.
        themeId = getIntent().getStringExtra(
                "theme_id");
        titleBar = (TitlebarView) findViewById(R.id.titlebar_rl);
        defaultTitle = getIntent().getStringExtra("name");
        // Falls back to the generic theme title when no name is passed.
        if (TextUtils.isEmpty(defaultTitle)) {
            defaultTitle = getString(R.string.thme_activity_name);
        }
        titleBar.setTitle(defaultTitle);

        titleBar.setBackVisible(true);
        titleBar.hideExtraViews();
        titleBar.setOnBackClickListener(new ThemeListBackClickListener(this));

        themeManager = DataManager
                .getInstance(this);

        listView = (XListView) findViewById(R.id.listView);

        listView.a(true);
        items = new ArrayList<FlowInfo>();
        adapter = new ThemeListAdapter(this, items);
        listView.setAdapter(adapter);
        listView.a(false);
        listView.a(this);
        listView.setOnScrollListener(new ListViewScrollListener(listView));
        listView.setOnItemClickListener(new ThemeListItemClickListener(this));
        // The first load shows the loading indicator; later refreshes and load-mores do not.
        setTranslucentFlag(true);

    }

    /**
     * Acts only when the list is empty, so the no-network panel never covers items that are
     * already shown.
     */
    final void loadLocalThemes() {

        if (items == null || items.size() <= 0) {

            if (NetworkUtil.checkNetwork(getApplicationContext())) {
                setNoNetworkVisible(true);
                this.setNoNetworkRetryListener(new ThemeListRetryClickListener(this));

            } else {
                setNoNetworkVisible(false);
            }
        }
    }

    // 获取主题分类下流量列表
    final void setTranslucentFlag(boolean isFromMineMenuClick) {

        setNoNetworkVisible(false);

        AsyncLoadTask task = new AsyncLoadTask(
                this);
        setLoadingVisible(isFromMineMenuClick);
        task.setCallback(new ThemeListLoadCallback(this));

        task.execute("");

    }

}
