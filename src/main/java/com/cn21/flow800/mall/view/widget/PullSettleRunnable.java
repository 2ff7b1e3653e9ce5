/*
 * Starts an offset animation on the layout, passing its current offset, its reset listener and a
 * zero delay.
 */
package com.cn21.flow800.mall.view.widget;

class PullSettleRunnable implements Runnable {
  final FlowPullRefreshLayout layout;

  PullSettleRunnable(FlowPullRefreshLayout layout) {
    this.layout = layout;
  }

  @Override
  public void run() {
    layout.animateOffsetTo(layout.offsetHelper.getOffset(), layout.resetListener, 0L);
  }
}
