/*
 * Lists the user's exchange records in a pageable list. onCreate sets the empty-list text, builds
 * the list, marks the screen busy, and requests the page at offset 0. Pull-to-refresh resets
 * offset to 0, while load-more reuses the current offset. Each request's result goes to a
 * WalletExchangeRecordsCallback built with this activity. updateListState then settles the
 * indicators and list visibility from the network state and whether records is empty.
 */
package com.cn21.flow800.wallet;

import android.os.Bundle;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.net.api3.WalletApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.flow800.wallet.adapter.WalletExchangeRecordAdapter;
import com.cn21.flow800.wallet.model.ExchangeRecord;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class WalletExchangeRecordsActivity extends BaseActivity implements XListView.OnRefreshLoadListener {
    /**
     * Created once in initViews and handed to the adapter at that point.
     */
    List<ExchangeRecord> records;
    WalletExchangeRecordAdapter adapter;
    XListView listView;
    private FLTitlebarView titleBar;
    /**
     * offset is the start position sent with the next page request, and 0 asks for the first page.
     * pageSize fixes each page at 10 records.
     */
    int offset = 0, pageSize = 10;
    int totalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet_exchange_records);
        // Set before any load, so the empty state already has its text if updateListState finds no
        // records.
        setEmptyMessage(getString(R.string.wallet_notice_noexchange_records));
        initViews();
        setBusy(true);
        loadRecords();
    }

    private void initViews() {
        //标题栏
        titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
        titleBar.setTitle("兑换记录");
        titleBar.setLeftBackVisible(true);
        titleBar.hideRightIcons();
        titleBar.setLeftBackClickListener(new WalletExchangeRecordsBackListener(this));

        listView = (XListView) findViewById(R.id.listView);
        listView.setVisibility(View.VISIBLE);
        listView.setOnScrollListener(new LoadMoreScrollListener(listView));
        listView.setOnRefreshLoadListener(this);

        records = new ArrayList<>();
        adapter = new WalletExchangeRecordAdapter(this, records);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new WalletExchangeRecordsItemListener(this));
    }

    @Override
    public void onRefresh() {
        // Restarts paging from the first page.
        offset = 0;
        loadRecords();
    }

    @Override
    public void onLoadMore() {
        loadRecords();
    }

    /**
     * First clears busy, failure and loading, and shows the list. Then, if the network is up and
     * there are no records, it shows the error message and hides the list. If the network is down,
     * it shows the loading view and hides the list. Otherwise the list stays visible. For example,
     * being offline with 5 records still hides the list.
     */
    final void updateListState() {
        setBusy(false);
        showLoadFailed(false);
        setLoadingVisible(false);
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }

        boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
        if (networkAvailable) {
            // A null list counts as empty.
            boolean empty = records == null || records.isEmpty();
            if (empty) {
                showErrorWithMessage(true);
                if (listView != null) {
                    listView.setVisibility(View.GONE);
                }
            }
        } else {
            setLoadingVisible(true);
            if (listView != null) {
                listView.setVisibility(View.GONE);
            }
        }
    }

    private void loadRecords() {
        Observable task = WalletApi.getInstance().fetchExchangeRecords(offset, pageSize);
        WalletExchangeRecordsCallback callback = new WalletExchangeRecordsCallback(this);
        new TaskSubscriber.Builder()
                .callback(callback)
                .build(this, task);
    }
}
