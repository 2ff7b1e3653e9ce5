/*
 * Shows a paged list of wallet records, income or expense as chosen by recordType. onCreateView
 * inflates the layout and hooks up the retry listener, and initViews wires the list and adapter
 * over the shared records list and starts the first request. Each request asks WalletApi for
 * pageSize records from offset. RecordLoadCallback writes the page back into records, offset and
 * totalCount, calls formatRecords, and then updateViewState. Refresh and retry set offset to 0 so
 * the callback replaces the rows; load-more keeps the offset the callback last stored.
 */
package com.cn21.flow800.wallet.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn21.flow800.R;
import com.cn21.flow800.fragment.BaseFragment;
import com.cn21.flow800.net.api.ActivityApi;
import com.cn21.flow800.net.api3.WalletApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.flow800.wallet.adapter.WalletInOutRecordAdapter;
import com.cn21.flow800.wallet.model.InOutRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * 钱包流水 base类.
 */
public class WalletRecordFragment extends BaseFragment implements XListView.RefreshListener {
    XListView listView;
    WalletInOutRecordAdapter adapter;
    /**
     * Filled in place by RecordLoadCallback, which then calls notifyDataSetChanged on the adapter
     * built over this list.
     */
    List<InOutRecord> records;

    String recordType = "1";
    /**
     * totalCount, offset and pageSize go to XListViewHelper.updateRefreshState after each load.
     */
    int totalCount;
    /**
     * Next offset to request. 0 makes the next load replace the list; any other value is the last
     * page's next_offset.
     */
    int offset = 0;
    int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_listview, container, false);
        try {
            // emptyLayout and retryListener are inherited from BaseFragment. The retry listener
            // resets offset and reloads with the busy state shown.
            if (emptyLayout == null)
                emptyLayout = (EmptyLayout) layout.findViewById(R.id.view_empty_layout);

            retryListener = new WalletRetryClickListener(this);
        } catch (Exception e) {
            Logger.logException(e);
        }

        initViews(layout);
        return layout;
    }

    private void initViews(View v) {
        dataLoader = ActivityApi.getInstance();
        listView = (XListView) v.findViewById(R.id.listView);
        listView.setVisibility(View.VISIBLE);
        listView.setLoadMoreEnabled(true);
        records = new ArrayList<>();
        adapter = new WalletInOutRecordAdapter(getActivity(), records, recordType);
        listView.setAdapter(adapter);
        listView.setLoadMoreEnabled(false);
        listView.setRefreshListener(this);
        listView.setOnScrollListener(new LoadMoreScrollListener(listView));

        // The first load passes true, so setBusy marks the fragment busy while the request runs.
        loadRecords(true);
    }

    @Override
    public void onRefresh() {
        // With offset back at 0, RecordLoadCallback clears the old rows before it adds the first
        // page.
        offset = 0;
        loadRecords(false);
    }

    @Override
    public void onLoadMore() {
        loadRecords(false);
    }

    /**
     * Clears the busy, empty and loading states, then shows one of three views: the list; the
     * empty message instead of the list when the network is up and there are no records; or the
     * loading view instead of the list when there is no network.
     */
    final void updateViewState() {
        setBusy(false);
        showEmptyMessage(false);
        setLoadingVisible(false);

        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }

        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            if (records == null || records.isEmpty()) {
                showEmptyMessage(true);
                if (listView != null)
                    listView.setVisibility(View.GONE);
            }
        } else {
            setLoadingVisible(true);
            if (listView != null)
                listView.setVisibility(View.GONE);
        }
    }

    /**
     * The request uses the current offset, so callers must set offset before calling. showLoading
     * only controls setBusy.
     */
    final void loadRecords(boolean showLoading) {
        setBusy(showLoading);
        Observable observable = WalletApi.getInstance().fetchTrafficRecords(offset, pageSize, recordType);
        new TaskSubscriber.Builder().callback(new RecordLoadCallback(this)).build(getActivity(), observable);
    }

    /**
     * Parses each record's time as yyyyMMddHHmmss into a Date and an MM月dd日 label, and sorts the
     * list newest first. It then sets a year label on each record whose year differs from the
     * record above it, starting from the current year. For example, with current year Y and
     * records from Y, Y-1, Y-1 and Y-2, only the first Y-1 record gets "Y-1" and the Y-2 record
     * gets "Y-2".
     */
    void formatRecords(List<InOutRecord> list) {
        SimpleDateFormat sdfRaw = new SimpleDateFormat("yyyyMMddHHmmss", Locale.SIMPLIFIED_CHINESE);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.SIMPLIFIED_CHINESE);

        for (InOutRecord rec : list) {
            try {
                Date date = sdfRaw.parse(rec.getTime());
                rec.setDate(date);
                rec.setFormatDate(sdf.format(date));
            } catch (ParseException | NullPointerException e) {
                Logger.logException(e);
            }
        }

        // RecordDateComparator puts records without a Date after all dated ones, and the break
        // below depends on that order.
        Collections.sort(list, new RecordDateComparator(this));

        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        int currentYear = now.get(Calendar.YEAR);
        int year;
        for (InOutRecord pay : list) {
            Date recordDate = pay.getDate();
            if (recordDate == null) {
                // After the sort, every record from here on is undated, so the year pass stops.
                break;
            }

            Calendar c = Calendar.getInstance();
            c.setTime(recordDate);
            year = c.get(Calendar.YEAR);
            if (currentYear != year) {
                pay.setYear(Integer.toString(year));
                currentYear = year;
            }
        }
    }
}
