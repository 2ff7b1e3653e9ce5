/*
 * Set by DirectionalFlowListPresenter as the adapter's click listener. A tap records the
 * instructions statistics event and then starts FlowConNoticeActivity from the presenter's
 * context.
 */
package com.cn21.flow800.flowcon.directional;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.flowcon.view.FlowConNoticeActivity;
import com.cn21.flow800.stat.StatisticsHelper;

class InstructionClickListener implements View.OnClickListener {
    final DirectionalFlowListPresenter presenter;

    InstructionClickListener(DirectionalFlowListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        StatisticsHelper.trackEvent(presenter.mContext, "directionalflowlist_Instructions");
        Intent intent = new Intent(presenter.mContext,
                FlowConNoticeActivity.class);
        presenter.mContext.startActivity(intent);
    }
}
