/*
 * ButterKnife view binder for FlowConNoticeActivity. bind delegates to bindFlowConNotice, which
 * creates a FlowConNoticeActivityUnbinder whose constructor performs the view lookup.
 */
package com.cn21.flow800.flowcon.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlowConNoticeActivity_ViewBinder implements ViewBinder<FlowConNoticeActivity> {
  @Override public Unbinder bind(Finder finder, FlowConNoticeActivity target, Object source) {
    return bindFlowConNotice(finder, target, source);
  }

  /**
   * Views are assigned inside the unbinder's constructor, so they are bound as soon as this
   * returns.
   */
  public Unbinder bindFlowConNotice(Finder finder, FlowConNoticeActivity target, Object source) {
    return new FlowConNoticeActivityUnbinder<>(target, finder, source);
  }
}
