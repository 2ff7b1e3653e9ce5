/*
 * Handles the usage-instruction reply for FlowGuideViewModel. On success it hides the empty-state
 * view and publishes the text and step picture addresses into the observable fields. Server and
 * login failures show the server-error screen, and login expiry also opens the relogin dialog.
 * Network failures show a retry button.
 */
package com.cn21.flow800.flowcon.directional;

import com.cn21.flow800.flowcon.response.UsageInstruction;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;

class GuideCallback extends ApiCallback<UsageInstruction> {
    final FlowGuideViewModel viewModel;

    GuideCallback(FlowGuideViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(UsageInstruction data, String msg) {
        viewModel.emptyVM.showComplete();
        viewModel.strImgAddr.set(data.getText_pic_addr());
        viewModel.guideImgAddr.set(data.getSteps_pic_addr());
    }

    @Override
    public void onServerError(String code, String msg) {
        super.onServerError(code, msg);
        viewModel.emptyVM.showServerError();
    }

    @Override
    public void onLogionExpiredError(String code, String msg) {
        super.onLogionExpiredError(code, msg);
        viewModel.emptyVM.showServerError();
        SessionDialogs.showReloginDialog(viewModel.mContext, false);
    }

    @Override
    public void onNetworkError(String code, String msg) {
        super.onNetworkError(code, msg);
        // The retry calls introductioinForUse again, which reuses this same callback.
        viewModel.emptyVM.showNetWorkError(new GuideRetryClickListener(this));
    }
}
