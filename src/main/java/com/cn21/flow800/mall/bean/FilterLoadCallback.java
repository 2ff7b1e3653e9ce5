/*
 * Receives the filter-conditions response started by FilterManager. On success it first updates
 * the manager's selection for the group that was touched, then rebuilds the group list from the
 * new data and hands it to the caller's Callback. On a server or network failure it keeps the base
 * handling and shows a toast, and the Callback is not invoked.
 */
package com.cn21.flow800.mall.bean;

import com.cn21.flow800.R;
import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;

/**
 * @describe 动态筛选加载回调
 */

class FilterLoadCallback extends ResultCallback<FilterData> {
    final FilterManager filterManager;
    final boolean isSelected;
    final int typeCode;
    final int itemCode;
    final Callback callback;
    FilterLoadCallback(FilterManager filterManager, boolean isSelected, int typeCode, int itemCode, Callback callback) {
        this.filterManager = filterManager;
        this.isSelected = isSelected;
        this.typeCode = typeCode;
        this.itemCode = itemCode;
        this.callback = callback;
    }

    @Override
    public void onSuccess(FilterData result) {
        // The selection is stored before getFilterGroup runs because getFilterGroup reads the
        // stored codes to set each group's single flag.
        if(isSelected){
            filterManager.setSelectedCode(typeCode,itemCode);
        }else{
            filterManager.reSetType(typeCode);
        }
        callback.onCallback(filterManager.getFilterGroup(result));
    }

    @Override
    public void onServerError(String pcsCode, String message) {
        super.onServerError(pcsCode,message);
        ToastHelper.show(filterManager.mContext.getString(R.string.error_server_default_msg));
    }

    @Override
    public void onNetWorkError(String code, String message) {
        super.onNetWorkError(code,message);
        ToastHelper.show(filterManager.mContext.getString(R.string.error_network_default_msg));
    }

    @Override
    public void onEnd() {
        super.onEnd();
    }
}
