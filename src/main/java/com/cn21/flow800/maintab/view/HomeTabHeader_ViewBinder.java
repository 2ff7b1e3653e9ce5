/*
 * Binder ButterKnife uses for HomeTabHeader; bind forwards to createUnbinder, which returns a new
 * HomeTabHeaderUnbinder built from the target, finder and source.
 */
package com.cn21.flow800.maintab.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeTabHeader_ViewBinder implements ViewBinder<HomeTabHeader> {
  @Override public Unbinder bind(Finder finder, HomeTabHeader target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, HomeTabHeader target, Object source) {
    return new HomeTabHeaderUnbinder<>(target, finder, source);
  }
}
