/*
 * Click handler that calls IntentRouter.startEmpty with the context of the QueryFlowView it was
 * built with.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class QueryFlowTertiaryClickListener implements View.OnClickListener {
    final QueryFlowView queryFlowView;

    QueryFlowTertiaryClickListener(QueryFlowView queryFlowView) {
        this.queryFlowView = queryFlowView;
    }

    @Override
    public void onClick(View v) {
        IntentRouter.startEmpty(queryFlowView.getContext());
    }
}
