package com.cn21.flow800.wallet.fragment;

import com.cn21.flow800.net.api.callback.BaseCallback;
import com.cn21.flow800.ui.dialog2.ListLoadHelper;
import com.cn21.flow800.wallet.model.WalletRecord;
import com.cn21.flow800.wallet.model.WalletRecordPage;

import java.util.List;

/**
 * 获取钱包流水.
 */
class RecordLoadCallback extends BaseCallback {
    final WalletRecordFragment fragment;
    boolean loaded = false;

    RecordLoadCallback(WalletRecordFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSuccess(Object res) {
        onPageLoaded((WalletRecordPage) res);
    }

    public void onPageLoaded(WalletRecordPage page) {
        if (page == null) {
            return;
        }
        // Tells onEnd whether a page actually arrived; a null page leaves it false.
        loaded = true;
        if (fragment.offset == 0) {
            // Only a load from offset 0 replaces the list. Later pages are appended.
            fragment.records.clear();
        }
        fragment.offset = page.getNext_offset();
        fragment.totalCount = page.getTotal_count();

        List<WalletRecord> records = page.getItem();
        fragment.records.addAll(records);
        // Re-formats and re-sorts the whole accumulated list, so the year labels stay consistent
        // across pages.
        fragment.formatRecords(fragment.records);

        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onEnd() {
        fragment.updateViewState();
        ListLoadHelper.onLoadFinished(fragment.listView, loaded, fragment.handler, fragment.offset, fragment.pageSize, fragment.totalCount);
    }
}
