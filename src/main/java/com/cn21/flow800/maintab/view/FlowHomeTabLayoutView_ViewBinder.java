/*
 * Supplies the ButterKnife binder for FlowHomeTabLayoutView: bind forwards straight to
 * createUnbinder, which wraps the target, finder and source in a new FlowHomeTabLayoutViewUnbinder
 * and returns it.
 */
package com.cn21.flow800.maintab.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlowHomeTabLayoutView_ViewBinder implements ViewBinder<FlowHomeTabLayoutView> {
  @Override public Unbinder bind(Finder finder, FlowHomeTabLayoutView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, FlowHomeTabLayoutView target, Object source) {
    return new FlowHomeTabLayoutViewUnbinder<>(target, finder, source);
  }
}
