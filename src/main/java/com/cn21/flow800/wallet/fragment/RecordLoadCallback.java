/*
 * Handles the result of one wallet record page request and writes it straight into the owning
 * WalletRecordFragment's fields. On success it clears the list when offset is 0, stores the page's
 * next offset and total count, appends and reformats the records, and notifies the adapter. onEnd
 * updates the fragment's views and the list's refresh state, passing whether any page arrived.
 */
package com.cn21.flow800.wallet.fragment;

import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.wallet.model.InOutRecord;
import com.cn21.flow800.wallet.model.InOutRecordPage;

import java.util.List;

/**
 * 获取钱包流水.
 */
class RecordLoadCallback extends ResultCallback {
    final WalletRecordFragment fragment;
    boolean loaded = false;

    RecordLoadCallback(WalletRecordFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSuccess(Object res) {
        onPageLoaded((InOutRecordPage) res);
    }

    public void onPageLoaded(InOutRecordPage page) {
        if (page == null) {
            return;
        }
        loaded = true;
        // Offset 0 means a first load, refresh or retry, so the old rows are dropped before this
        // page is added.
        if (fragment.offset == 0) {
            fragment.records.clear();
        }
        fragment.offset = page.getNext_offset();
        fragment.totalCount = page.getTotal_count();

        List<InOutRecord> records = page.getItem();
        fragment.records.addAll(records);
        fragment.formatRecords(fragment.records);

        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onEnd() {
        fragment.updateViewState();
        XListViewHelper.updateRefreshState(fragment.listView, loaded, fragment.handler, fragment.offset, fragment.pageSize, fragment.totalCount);
    }
}
