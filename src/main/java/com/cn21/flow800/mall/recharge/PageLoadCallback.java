/*
 * Applies one page of goods to PagedListPresenter's list. A null result reports a failed load
 * through updateListState and leaves the controller's counters unchanged. Otherwise page 0
 * replaces the list, clearing it first if clearFirst is set, and any later page is appended. After
 * that, page and loadedCount advance from the response and the list state is refreshed.
 */
package com.cn21.flow800.mall.recharge;

import com.cn21.flow800.mall.bean.GoodsList;
import com.cn21.flow800.mall.callback.ApiCallback;

class PageLoadCallback extends ApiCallback.ResultListener<GoodsList> {
    final PagedListPresenter controller;
    final boolean clearFirst;

    PageLoadCallback(PagedListPresenter c, boolean clearFirst) {
        controller = c;
        this.clearFirst = clearFirst;
    }

    @Override
    public void onResult(GoodsList result, String msg) {
        if (result != null) {
            controller.flowListView.setBusy(false);
            // page is 0 only before the first successful response, because it is overwritten
            // below.
            if (controller.page == 0) {
                if (clearFirst) {
                    controller.flowListView.clearList();
                }
                controller.flowListView.showFirstPage(result.getItems());
            } else {
                controller.flowListView.appendList(result.getItems());
            }
        } else {
            controller.flowListView.updateListState(false, controller.page, controller.pageSize, controller.loadedCount);
            return;
        }
        // page takes the server's next offset. For example, a next_offset of 20 and a total_count
        // of 57 give page 20 and loadedCount 57, so the next result is appended.
        controller.page = result.getNext_offset();
        controller.loadedCount = result.getTotal_count();
        controller.flowListView.updateListState(true, controller.page, controller.pageSize, result.getTotal_count());
    }
}
