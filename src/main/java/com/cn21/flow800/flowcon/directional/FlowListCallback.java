/*
 * Receives each page of the directional flow list for DirectionalFlowListPresenter and keeps the
 * presenter's paging state in step. A successful page writes its header texts into the adapter's
 * observables, appends its items, then stores the next offset and total so the next loadOrderList
 * continues from there. A failure shows a full-screen error only when nothing has loaded yet;
 * otherwise it just reports a failed refresh on the list view, and the items already shown stay.
 */
package com.cn21.flow800.flowcon.directional;

import com.cn21.flow800.flowcon.response.DirectionalFlowPage;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;

class FlowListCallback extends ApiCallback<DirectionalFlowPage> {
    final DirectionalFlowListPresenter presenter;

    FlowListCallback(DirectionalFlowListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DirectionalFlowPage data, String msg) {
        presenter.showComplete();
        presenter.mAdapter.titleObservable.set(data.getFlow_adver_addr());
        presenter.mAdapter.subtitleObservable.set(data.getUsage_instructions());
        presenter.updateFlowList(data.getItems());
        // Offset and total must be stored before updateListViewState, which receives the new
        // offset and shows the no-data view when both are 0.
        presenter.mOffset = data.getNext_offset();
        presenter.mTotalCount = data.getTotal_count();
        presenter.updateListViewState(true, presenter.mOffset, presenter.mReqCount, data.getTotal_count());
    }

    @Override
    public void onNetworkError(String code, String msg) {
        super.onNetworkError(code, msg);
        // Offset 0 with total 0 means no page has succeeded since the last reset, so the whole
        // screen becomes a network error with a reload button.
        if (presenter.mOffset == 0 && presenter.mTotalCount == 0) {
            presenter.showNetWorkError(new ReloadClickListener(this));
        } else {
            // 非第一页:刷新失败
            presenter.updateListViewState(false, presenter.mOffset, presenter.mReqCount, presenter.mTotalCount);
        }
    }

    @Override
    public void onServerError(String code, String msg) {
        super.onServerError(code, msg);
        if (presenter.mOffset == 0 && presenter.mTotalCount == 0) {
            presenter.showServerError();
        } else {
            presenter.updateListViewState(false, presenter.mOffset, presenter.mReqCount, presenter.mTotalCount);
        }
    }

    @Override
    public void onLogionExpiredError(String code, String msg) {
        super.onLogionExpiredError(code, msg);
        // Only mOffset is checked here, not mTotalCount as in the other two failure handlers.
        if (presenter.mOffset == 0) {
            presenter.showServerError();
        } else {
            presenter.updateListViewState(false, presenter.mOffset, presenter.mReqCount, presenter.mTotalCount);
        }
        // The relogin dialog appears in both branches.
        SessionDialogs.showReloginDialog(presenter.mContext, false);
    }
}
