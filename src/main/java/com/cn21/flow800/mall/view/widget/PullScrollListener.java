/*
 * Applies animated pull offsets to a FlowPullRefreshLayout. It stores each new offset in the
 * layout's offset helper and scrolls the header by the difference.
 */
package com.cn21.flow800.mall.view.widget;

class PullScrollListener extends FlowPullRefreshLayout.OffsetAnimation {
  final FlowPullRefreshLayout layout;

  PullScrollListener(FlowPullRefreshLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onOffsetChanged(int offset) {
    // Must be read before setOffset, or dy would always be 0. For example, a last offset of 40 and
    // a new one of 100 scroll the header by 60.
    final int lastOffset = layout.offsetHelper.getOffset();
    layout.offsetHelper.setOffset(offset);
    // scroll only by the change since the previous offset
    final int dy = offset - lastOffset;
    if (dy != 0) {
      layout.scrollHeaderBy(dy);
    }
  }
}
