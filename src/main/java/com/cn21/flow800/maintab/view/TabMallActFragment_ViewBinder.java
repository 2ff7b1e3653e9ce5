/*
 * ButterKnife ViewBinder for TabMallActFragment. bind delegates to createUnbinder, which builds a
 * TabMallActFragmentBinding for the target from the given finder and source.
 */
package com.cn21.flow800.maintab.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabMallActFragment_ViewBinder implements ViewBinder<TabMallActFragment> {
  @Override
  public Unbinder bind(Finder finder, TabMallActFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, TabMallActFragment target, Object source) {
    return new TabMallActFragmentBinding<>(target, finder, source);
  }
}
