/*
 * Reacts to the refresh animation of a FlowPullRefreshLayout. When it starts, the refresh view is
 * released and the refresh listener, if one is set, is notified.
 */
package com.cn21.flow800.mall.view.widget;

import android.view.animation.Animation;

class RefreshAnimationListener extends FlowPullRefreshLayout.SimpleAnimationListener {
  final FlowPullRefreshLayout layout;

  RefreshAnimationListener(FlowPullRefreshLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onStart(Animation animation) {
    layout.refreshView.onRelease();
    if (layout.refreshListener != null) {
      layout.refreshListener.onRefresh();
    }
  }

  /**
   * Nothing runs at the end, because the refresh work is triggered at the start.
   */
  @Override
  public void onEnd(Animation animation) {

  }
}
