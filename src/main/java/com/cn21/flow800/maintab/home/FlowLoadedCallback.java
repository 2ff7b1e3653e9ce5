/*
 * On a flow-usage result, updates the title bar when data is present and always schedules the
 * first page load.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.model.FlowUsage;

/**
 * 流量回调
 */
class FlowLoadedCallback extends ApiCallback.ResultListener<FlowUsage> {

    final HomePresenter owner;

    FlowLoadedCallback(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(FlowUsage data, String message) {
        // A null result leaves the title as it was, but it does not block the page load.
        if (data != null) {
            owner.homeFragment.updateTitleStatus(data);
        }
        owner.scheduleFirstLoad();
    }
}
