/*
 * Gives ButterKnife its binder for FlowHomeTitleBarView: bind hands its three arguments to
 * createUnbinder, which returns a new FlowHomeTitleBarViewUnbinder made from the target, finder
 * and source.
 */
package com.cn21.flow800.maintab.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlowHomeTitleBarView_ViewBinder implements ViewBinder<FlowHomeTitleBarView> {
  @Override public Unbinder bind(Finder finder, FlowHomeTitleBarView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, FlowHomeTitleBarView target, Object source) {
    return new FlowHomeTitleBarViewUnbinder<>(target, finder, source);
  }
}
