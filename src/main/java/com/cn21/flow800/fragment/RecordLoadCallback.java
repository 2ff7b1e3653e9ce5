/*
 * Pages the exchange-record list of a RecordFragment over a request task. createRequest builds the
 * call from the fragment's recordType, offset and pageSize. On success the page is merged into the
 * fragment's shared records list, and on the first page a status bean goes in front. Each outcome
 * then updates the XListView load state and the empty view. On failure the offset is rolled back
 * by one page.
 */
package com.cn21.flow800.fragment;

import java.util.List;

import android.view.View;

import com.cn21.flow800.model.TrafficQueryResult;
import com.cn21.flow800.model.TrafficRecord;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.net.task.RequestTask;
import com.cn21.flow800.ui.dialog2.XListViewHelper;

class RecordLoadCallback extends RequestTask.RequestCallback {
    final RecordFragment recordFragment;

    RecordLoadCallback(RecordFragment recordFragment) {
        this.recordFragment = recordFragment;
    }

    @Override
    public synchronized void onSuccess(Object data) {
        // Any payload that is not a TrafficQueryResult counts as no data: the list stays as it is,
        // but the load state below is still reported as a success.
        TrafficQueryResult queryResult = data instanceof TrafficQueryResult ? (TrafficQueryResult) data : null;
        if (queryResult != null) {
            List<TrafficRecord> items = queryResult.getItem();
            // Offset 0 is a fresh load, so old rows are dropped and the status bean built from
            // this result becomes row 0, before any record rows.
            if (recordFragment.offset == 0) {
                recordFragment.records.clear();
                recordFragment.records.add(recordFragment.buildStatusBean(queryResult));
            }
            // An empty or null page hides the list and shows the empty message, even when it is a
            // later page of a list that already has rows.
            if (items != null && !items.isEmpty()) {
                recordFragment.records.addAll(items);
            } else {
                recordFragment.showEmptyMessage(true);
                if (recordFragment.listView != null) {
                    recordFragment.listView.setVisibility(View.GONE);
                }
            }
            // The total from the server is what updateLoadState compares against offset and
            // pageSize to decide whether more pages remain.
            recordFragment.totalCount = queryResult.getTotal_count();
        }
        // This runs whether or not the payload parsed; the adapter refresh and empty-state check
        // that follow make the merged rows visible.
        XListViewHelper.updateLoadState(recordFragment.listView, true, recordFragment.handler, recordFragment.offset, recordFragment.pageSize, recordFragment.totalCount);
        recordFragment.adapter.notifyDataSetChanged();
        recordFragment.refreshEmptyState();
    }

    @Override
    public void onServerError(String err, String msg) {
        // The load state is reported with the offset of the failed page, before that offset is
        // rolled back.
        XListViewHelper.updateLoadState(recordFragment.listView, false, recordFragment.handler, recordFragment.offset, recordFragment.pageSize, recordFragment.totalCount);
        // A failed load-more gives its page back, so the next one asks for that page again.
        recordFragment.offset = Math.max(0, recordFragment.offset - recordFragment.pageSize);
        recordFragment.refreshEmptyState();
    }

    @Override
    public void onNetError(String err, String msg) {
        // This does the same as the server-error path; for example, with offset 10 and pageSize 10
        // the next request asks for offset 10 again, while offset 0 stays at 0.
        XListViewHelper.updateLoadState(recordFragment.listView, false, recordFragment.handler, recordFragment.offset, recordFragment.pageSize, recordFragment.totalCount);
        // A failed load-more gives its page back, so the next one asks for that page again.
        recordFragment.offset = Math.max(0, recordFragment.offset - recordFragment.pageSize);
        recordFragment.refreshEmptyState();
    }

    @Override
    public ApiResponse2 createRequest() {
        // Offset and page size go to the record manager as decimal strings, for example "20" and
        // "10" for the third page of ten.
        return recordFragment.recordManager.getExchangeRecord(recordFragment.recordType, Integer.toString(recordFragment.offset), Integer.toString(recordFragment.pageSize));
    }
}
