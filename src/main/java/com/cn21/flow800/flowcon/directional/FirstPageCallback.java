/*
 * Handles the reply to the first request for the user's directional flow orders in
 * DirectionalFlowViewModel. Every outcome sets mFlagFirstReqComp and records in
 * mFlagServerDataError whether the data failed. It then switches the shared empty-state view model
 * to a no-data, content, server-error or network-error screen. A non-empty reply replaces the list
 * and passes the reply's access token on to scheduleOrderRequest.
 */
package com.cn21.flow800.flowcon.directional;

import com.cn21.flow800.flowcon.response.TokenItemList;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;

class FirstPageCallback extends ApiCallback<TokenItemList> {
    final DirectionalFlowViewModel viewModel;

    FirstPageCallback(DirectionalFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(TokenItemList data, String msg) {
        viewModel.mFlagFirstReqComp = true;
        viewModel.mFlagServerDataError = false;
        // An empty item list shows a prompt whose button leads to the exclusive flow sale list.
        if (data.getItems().isEmpty()) {
            viewModel.emptyVM.showNoData("您还未购买专属流量，超便宜的哦～", "去看看", new ExclusiveSellClickListener(this));
        } else {
            viewModel.emptyVM.showComplete();
            // Clearing first makes this reply replace whatever the list held rather than append to
            // it.
            viewModel.clearListData();
            viewModel.mAdapter.get().addItems(data.getItems());
            viewModel.mAdapter.get().notifyDataSetChanged();
            // The access token from this reply goes to flowconModel.scheduleOrderRequest only
            // after the list has been filled.
            viewModel.flowconModel.scheduleOrderRequest(data.getAccess_token(), null);
        }
    }

    @Override
    public void onServerError(String code, String msg) {
        super.onServerError(code, msg);
        viewModel.mFlagFirstReqComp = true;
        viewModel.mFlagServerDataError = true;
        viewModel.emptyVM.showServerError();
    }

    @Override
    public void onLogionExpiredError(String code, String msg) {
        super.onLogionExpiredError(code, msg);
        viewModel.mFlagFirstReqComp = true;
        viewModel.mFlagServerDataError = true;
        viewModel.emptyVM.showServerError();
        // An expired login shows the same server-error screen and also asks the user to log in
        // again.
        SessionDialogs.showReloginDialog(viewModel.mContext, false);
    }

    @Override
    public void onNetworkError(String code, String msg) {
        super.onNetworkError(code, msg);
        viewModel.mFlagFirstReqComp = true;
        viewModel.mFlagServerDataError = true;
        // The retry button repeats getDirectionalFlowOrder through RetryOrderClickListener.
        viewModel.emptyVM.showNetWorkError(new RetryOrderClickListener(this));
    }
}
