/*
 * Rx action that collapses the query view's noSupportView. Each emission starts a 500 ms animator
 * from the view's current height down to 0, applied frame by frame by
 * CollapseAnimatorUpdateListener.
 */
package com.cn21.flow800.maintab.view;

import android.animation.ValueAnimator;

import rx.functions.Action1;

class QueryFlowCollapseAction implements Action1<Integer> {
    final QueryFlowView queryFlowView;

    QueryFlowCollapseAction(QueryFlowView queryFlowView) {
        this.queryFlowView = queryFlowView;
    }

    @Override
    public void call(Integer integer) {
        animateCollapse(integer);
    }

    public void animateCollapse(Integer viewCount) {
        // The new animator replaces the one stored on the view.
        queryFlowView.animator = ValueAnimator.ofInt(queryFlowView.noSupportView.getHeight(), 0);
        queryFlowView.animator.addUpdateListener(new CollapseAnimatorUpdateListener(this));
        queryFlowView.animator.setDuration(500);
        queryFlowView.animator.start();
    }
}
