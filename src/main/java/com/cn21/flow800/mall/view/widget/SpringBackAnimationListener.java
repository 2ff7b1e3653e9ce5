/*
 * Tracks the spring-back animation of a FlowPullRefreshLayout through the layout's state field.
 */
package com.cn21.flow800.mall.view.widget;

import android.view.animation.Animation;

import com.cn21.flow800.mall.view.PullRefreshView;

class SpringBackAnimationListener extends FlowPullRefreshLayout.SimpleAnimationListener {
  final FlowPullRefreshLayout layout;

  SpringBackAnimationListener(FlowPullRefreshLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onStart(Animation animation) {
    layout.state = PullRefreshView.RefreshState.MOVE_SRPINGBACK;
  }

  @Override
  public void onEnd(Animation animation) {
    // Only a full return to offset 0 resets the state to GONE and calls onPullStart on the refresh
    // view for the next pull. At any other offset the state stays MOVE_SRPINGBACK.
    if (layout.offsetHelper.getOffset() == 0) {
      layout.state = PullRefreshView.RefreshState.GONE;
      layout.refreshView.onPullStart();
    }
  }
}
