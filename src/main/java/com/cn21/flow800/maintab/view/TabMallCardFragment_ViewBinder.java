/*
 * ButterKnife ViewBinder for TabMallCardFragment. bind delegates to createUnbinder, which builds a
 * TabMallCardFragmentBinding for the target from the given finder and source.
 */
package com.cn21.flow800.maintab.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabMallCardFragment_ViewBinder implements ViewBinder<TabMallCardFragment> {
  @Override
  public Unbinder bind(Finder finder, TabMallCardFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, TabMallCardFragment target, Object source) {
    return new TabMallCardFragmentBinding<>(target, finder, source);
  }
}
