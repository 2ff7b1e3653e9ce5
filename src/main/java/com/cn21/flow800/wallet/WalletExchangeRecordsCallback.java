/*
 * Merges each page of exchange records into the records activity's shared fields: the records
 * list, offset, totalCount and adapter. handleRecords empties the list only when offset is still
 * 0, then advances offset to the page's next_offset and appends the page's items. onEnd then
 * refreshes the list state and the refresh footer from those same fields.
 */
package com.cn21.flow800.wallet;

import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.wallet.model.ExchangeRecord;
import com.cn21.flow800.wallet.model.ExchangeRecordPage;

import java.util.List;

class WalletExchangeRecordsCallback extends ResultCallback {

    final WalletExchangeRecordsActivity activity;
    boolean hasData = false;

    WalletExchangeRecordsCallback(WalletExchangeRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        handleRecords((ExchangeRecordPage) result);
    }

    public void handleRecords(ExchangeRecordPage page) {
        if (page != null) {
            // Must be read before offset is overwritten below; if the steps were swapped, offset
            // would already be nonzero and the first page would be appended to stale rows.
            if (activity.offset == 0) {
                //若起始索引为0，即首次，原有数据全部清除
                activity.records.clear();
            }
            //如果有结果返回， 设置加载状态。
            hasData = true;

            //下次起始索引赋值
            activity.offset = page.getNext_offset();
            activity.totalCount = page.getTotal_count();

            //刷新
            List<ExchangeRecord> item = page.getItem();
            activity.records.addAll(item);
            activity.adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onEnd() {
        activity.updateListState();
        XListViewHelper.updateRefreshState(activity.listView, hasData, activity.mainHandler, activity.offset, activity.pageSize, activity.totalCount);
    }
}
