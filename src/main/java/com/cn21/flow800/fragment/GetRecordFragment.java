/*
 * Shows the user's receive records as a list whose first row is a status record built from the
 * loaded UserStatus. Each load runs an AsyncLoadTask; its result is applied half a second later on
 * the base handler, which rebuilds the list, decides whether more pages can be pulled, and then
 * chooses between the list, the no-data view and the no-network view. The offset cursor is shared
 * between refresh, load-more and the result handler.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.GetRecordAdapter;
import com.cn21.flow800.api.DataManager;
import com.cn21.flow800.api.task.AsyncLoadTask;
import com.cn21.flow800.api.task.LoadTaskListener;
import com.cn21.flow800.entity.RecordItem;
import com.cn21.flow800.entity.UserStatus;
import com.cn21.flow800.listener.ListViewScrollListener;
import com.cn21.flow800.util.IdGenerator;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtil;
import com.cn21.flow800.view.OnLoadListener;
import com.cn21.flow800.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class GetRecordFragment extends BaseFrament implements OnLoadListener {

    /**
     * The period passed to IdGenerator.buildStatusText when the status text is built.
     */
    String period = "1";
    XListView listView;
    int offset = 0, pageSize = 10;
    GetRecordAdapter adapter;
    List<RecordItem> records;
    DataManager dataManager;
    /**
     * The single status row, created once and reused; each load only replaces its text.
     */
    RecordItem currentRecord;
    int totalCount;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.month_get_record, container, false);

        // Each view lookup sits in its own try block, so a layout without one of these views still
        // sets up the rest.
        try {
            loadingView = (RelativeLayout) view.findViewById(R.id.loading_view_layout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            noDataView = (RelativeLayout) view.findViewById(R.id.exchange_record_nodata);
            noDataView.setVisibility(View.GONE);
            // Its retry button reloads with the loading view shown, keeping the current offset.
            View retryButton = noDataView.findViewById(R.id.flow_list_item_notnetwork_btn);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadRecords(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            noNetworkView = (RelativeLayout) view.findViewById(R.id.view_no_network_relativelayout);
            noNetworkView.setVisibility(View.GONE);
            View retryButton = noNetworkView.findViewById(R.id.flow_list_item_notnetwork_btn);

            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadRecords(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        initListView(view);
        return view;
    }

    private void initListView(View view) {

        dataManager = DataManager.getInstance(getActivity());

        listView = (XListView) view.findViewById(R.id.listView);
        listView.setVisibility(View.VISIBLE);
        listView.setPullLoadEnable(true);

        records = new ArrayList<RecordItem>();
        adapter = new GetRecordAdapter(getActivity(), records);
        listView.setAdapter(adapter);

        // Pull-to-load stays off until a load result finds more records than the current page
        // covers.
        listView.setPullLoadEnable(false);
        listView.setOnLoadListener(this);

        ListViewScrollListener scrollListener = new ListViewScrollListener(listView);
        listView.setOnScrollListener(scrollListener);

        loadRecords(true);
    }

    private RecordItem buildStatusRecord(UserStatus userStatus) {
        String statusStr = "";
        // Without a status the row gets an empty text rather than being dropped.
        if (userStatus != null) {
            statusStr = IdGenerator.buildStatusText(getActivity(), userStatus, period);
        }
        if (currentRecord == null) {
            currentRecord = new RecordItem();
            currentRecord.setStatus(true);
        }
        currentRecord.setStatusStr(statusStr);
        return currentRecord;
    }

    @Override
    public void onRefresh() {

        //刷新清空分页游标
        offset = 0;
        // Offset 0 makes the result handler clear the list before adding the status row.
        loadRecords(false);

        Logger.info(this, "onRefresh offset - " + offset);
    }

    @Override
    public void onLoadMore() {
        // Rounds up to the next page boundary: offset 0 with page size 10 gives 10, and offset 15
        // gives 20.
        offset = (offset / pageSize + 1) * pageSize;

        Logger.info(this, "onLoadMore offset - " + offset);
        loadRecords(false);
    }

    final void updateEmptyState() {
        setLoadingVisible(false);
        setNoDataVisible(false);
        setNoNetworkVisible(false);
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }

        // No network wins over no data; with no network the list hides even if it holds rows.
        if (!NetworkUtil.isConnected(getActivity())) {
            setNoNetworkVisible(true);
            if (listView != null) {
                listView.setVisibility(View.GONE);
            }
        } else if (records == null || records.size() <= 1) {
            setNoDataVisible(true);

            if (listView != null) {
                listView.setVisibility(View.GONE);
            }
        }
    }

    final void loadRecords(boolean showLoading) {
        AsyncLoadTask loadTask = new AsyncLoadTask(getActivity());
        setLoadingVisible(showLoading);
        loadTask.setListener(new LoadTaskListener() {
            @Override
            public void onLoaded(final UserStatus userStatus, Exception e, boolean success) {
                // Drops any result still waiting in its delay, so only the latest response is
                // applied.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            if (listView != null) {
                                listView.setVisibility(View.VISIBLE);
                            }
                            buildStatusRecord(userStatus);

                            Logger.info(this, "offset - " + offset + "-totalCount-" + totalCount);

                            // Only a first-page load clears the list; later pages append.
                            if (offset == 0) {
                                records.clear();
                            }
                            records.add(currentRecord);

                            // More can be pulled while the next page's start is below the total;
                            // offset 0 and a total of 25 give 10 < 25, so pulling is enabled.
                            listView.setPullLoadEnable(offset + pageSize < totalCount);
                            adapter.notifyDataSetChanged();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // These run even when building the rows fails, so the pull indicator
                        // always stops and one of the views is shown.
                        listView.stopLoading();
                        updateEmptyState();
                    }
                }, 500);
            }
        });
        loadTask.execute("");
    }
}
