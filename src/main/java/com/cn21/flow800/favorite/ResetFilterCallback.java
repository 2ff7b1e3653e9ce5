/*
 * When a reset request succeeds, clears all stored filter selections and passes the rebuilt groups
 * to the callback. On failure the selections stay and a default toast is shown.
 */
package com.cn21.flow800.favorite;

import com.cn21.flow800.R;
import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.model.FilterOptions;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class ResetFilterCallback extends ResultCallback<FilterOptions> {
    final HomeFilterManager manager;
    final Callback callback;
    ResetFilterCallback(HomeFilterManager manager,Callback callback){
        this.manager = manager;
        this.callback = callback;
    }
    @Override
    public void onSuccess(FilterOptions filterOptions) {
        // Cleared before getFilterGroup, so every group is built as not single.
        manager.reSetAllType();
        callback.onCallback(manager.getFilterGroup(filterOptions));
    }

    @Override
    public void onServerError(String code, String dec) {
        super.onServerError(code, dec);
        ToastHelper.show(manager.mContext.getString((R.string.error_server_default_msg)));
    }

    @Override
    public void onNetWorkError(String code, String dec) {
        super.onNetWorkError(code, dec);
        ToastHelper.show(manager.mContext.getString((R.string.error_network_default_msg)));
    }

    @Override
    public void onEnd() {
        super.onEnd();
    }
}
