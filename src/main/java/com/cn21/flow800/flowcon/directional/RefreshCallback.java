/*
 * Handles the reply to a refresh of the directional flow order list in DirectionalFlowViewModel.
 * It reports the outcome through listRefreshState: 1 on success and 2 on any failure. On success
 * it either replaces the list with the new items or shows the no-data prompt that links to the
 * exclusive sale list. Unlike FirstPageCallback, failures leave the current list and empty-state
 * view as they are, and only login expiry adds the relogin dialog.
 */
package com.cn21.flow800.flowcon.directional;

import com.cn21.flow800.flowcon.response.TokenItemList;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;

class RefreshCallback extends ApiCallback<TokenItemList> {
    final DirectionalFlowViewModel viewModel;

    RefreshCallback(DirectionalFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(TokenItemList data, String msg) {
        viewModel.listRefreshState.set(1);
        // A null reply leads to the no-data prompt, just as an empty item list does.
        if (null != data && !data.getItems().isEmpty()) {
            // Clearing first makes the refreshed items replace the old ones instead of being
            // appended.
            viewModel.clearListData();
            viewModel.mAdapter.get().addItems(data.getItems());
            viewModel.mAdapter.get().notifyDataSetChanged();
        } else {
            viewModel.emptyVM.showNoData("您还未购买专属流量，超便宜的哦～", "去看看", new EmptyExclusiveClickListener(this));
        }
    }

    @Override
    public void onServerError(String code, String msg) {
        super.onServerError(code, msg);
        viewModel.listRefreshState.set(2);
    }

    @Override
    public void onLogionExpiredError(String code, String msg) {
        super.onLogionExpiredError(code, msg);
        viewModel.listRefreshState.set(2);
        SessionDialogs.showReloginDialog(viewModel.mContext, false);
    }

    @Override
    public void onNetworkError(String code, String msg) {
        super.onNetworkError(code, msg);
        viewModel.listRefreshState.set(2);
    }
}
