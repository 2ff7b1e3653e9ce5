/*
 * Lists traffic records in pages of pageSize, using recordType to choose how each result is
 * formatted. onCreateView sets up the empty layout and retry listener, then initListView builds
 * the list and adapter and starts the first load with progress shown. Each load runs as a
 * RequestTask on its shared executor, with a RecordLoadCallback tied to this fragment. Refresh
 * resets offset to 0, and load-more advances it by one page.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.RecordAdapter;
import com.cn21.flow800.model.TrafficQueryResult;
import com.cn21.flow800.model.TrafficRecord;
import com.cn21.flow800.net.api.ActivityApi;
import com.cn21.flow800.net.task.RequestTask;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends BaseFragment implements XListView.OnRefreshLoadListener {
    XListView listView; // 用于展示的listView

    ActivityApi recordManager;
    List<TrafficRecord> records; // 数据源
    RecordAdapter adapter; // 适配器

    TrafficRecord statusBean;

    int totalCount;

    String recordType = "1";// 1，按月查询；2，按总额查询。默认是按月查询

    int offset = 0;
    int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.month_get_record, container, false);

        // Setup errors here are logged and swallowed, so initListView still runs. emptyLayout is
        // only looked up if it is not already set.
        try {
            if (emptyLayout==null) {
                emptyLayout = (EmptyLayout) rootView.findViewById(R.id.view_empty_layout);
            }
            retryListener = new RecordResetClickListener(this);
        } catch (Exception e) {
            Logger.logException(e);
        }

        initListView(rootView);
        return rootView;
    }

    /**
     * 初始化listView
     *
     * @param rootView 根节点
     */
    private void initListView(View rootView) {
        recordManager = ActivityApi.getInstance();
        listView = (XListView) rootView.findViewById(R.id.listView);
        listView.setVisibility(View.VISIBLE);
        listView.setLoadMoreEnabled(true);
        records = new ArrayList<>();
        adapter = new RecordAdapter(getActivity(), records);
        listView.setAdapter(adapter);
        listView.setLoadMoreEnabled(false);
        listView.setRefreshLoadListener(RecordFragment.this);
        listView.setOnScrollListener(new LoadMoreScrollListener(listView));

        loadRecords(true);
    }

    /**
     * 组装对象
     *
     * @param trafficRecord 存储的json 数据
     * @return 封装的对象实例
     */
    TrafficRecord buildStatusBean(TrafficQueryResult trafficRecord) {
        String statusStr = "";

        // A null result leaves the status text empty. A single statusBean is created once, marked
        // with status true and reused, so each call overwrites its text and returns that same
        // instance.
        if (trafficRecord != null) {
            statusStr = DateUtils.formatTrafficRecord(getActivity(), trafficRecord, recordType);
        }

        if (statusBean == null) {
            statusBean = new TrafficRecord();
            statusBean.setStatus(true);
        }
        statusBean.setStatusStr(statusStr);
        return statusBean;
    }


    @Override
    public void onRefresh() {
        offset = 0;  //每次刷新都从0开始查询
        loadRecords(false);
        Logger.logObject(this, "onRefresh offset - "+offset);

    }

    @Override
    public void onLoadMore() {
        // Rounds offset down to a page boundary and adds one page: 0 becomes 10, and 13 becomes
        // (13 / 10) * 10 + 10 = 20.
        offset = (offset / pageSize) * pageSize + pageSize;  //每次加载更多都在上次的基础上偏移10
        Logger.logObject(this, "onLoadMore offset - "+offset);

        loadRecords(false);
    }

    /**
     * Every flag is reset first, so each call starts from a known state. Online with no records or
     * only one, the content view is shown and the list is hidden. Offline, the loading view is
     * shown and the list is hidden. Otherwise only the list shows.
     */
    final void refreshEmptyState() {
        setBusy(false);
        setContentVisible(false);
        setLoadingVisible(false);

        if (listView!=null) {
            listView.setVisibility(View.VISIBLE);
        }

        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            if (records == null || records.size() <= 1) {
                setContentVisible(true);
                if (listView!=null) {
                    listView.setVisibility(View.GONE);
                }
            }
        } else {
            setLoadingVisible(true);
            if (listView!=null) {
                listView.setVisibility(View.GONE);
            }
        }
    }

    final void loadRecords(boolean showProgress) {
        RequestTask task = new RequestTask(getActivity());
        // showProgress is true only for the first load from initListView; refresh and load-more
        // both pass false.
        setBusy(showProgress);
        task.setCallback(new RecordLoadCallback(this));
        task.executeOnExecutor(RequestTask.executor, new String[0]);
    }
}
