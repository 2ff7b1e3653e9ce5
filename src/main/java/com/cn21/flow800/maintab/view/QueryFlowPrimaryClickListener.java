/*
 * Click handler that opens the exclusive flow list screen, using the context of the QueryFlowView
 * it was built with.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class QueryFlowPrimaryClickListener implements View.OnClickListener {
    final QueryFlowView queryFlowView;

    QueryFlowPrimaryClickListener(QueryFlowView queryFlowView) {
        this.queryFlowView = queryFlowView;
    }

    @Override
    public void onClick(View v) {
        IntentRouter.openExclusiveFlowList(queryFlowView.getContext());
    }
}
