/*
 * Handles a failed flow-usage request. It builds a FlowUsage whose used, residue and percent
 * fields are all -1, puts it in the title bar, and then still schedules the first page load
 * through the presenter.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.model.FlowUsage;

/**
 * 流量使用情况回调,状态设为空，第一页加载延迟
 */
class EmptyFlowCallback extends ApiCallback.ErrorListener {

    final HomePresenter owner;

    EmptyFlowCallback(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(String failureCode, String failureMessage) {

        FlowUsage normalFlow = new FlowUsage();
        normalFlow.setUsed_nondirect(-1);
        normalFlow.setResidue_nondirect(-1);
        normalFlow.setUsed_percent(-1);

        owner.homeFragment.updateTitleStatus(normalFlow);

        // This runs on failure too, so the first page load is scheduled whether or not the flow
        // query succeeded.
        owner.scheduleFirstLoad();
    }
}
