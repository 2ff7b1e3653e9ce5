/*
 * ButterKnife binder for HomeTitleBarHeader: bind passes straight to createUnbinder, which wraps
 * the target, finder and source in a new HomeTitleBarHeaderUnbinder.
 */
package com.cn21.flow800.maintab.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeTitleBarHeader_ViewBinder implements ViewBinder<HomeTitleBarHeader> {
  @Override public Unbinder bind(Finder finder, HomeTitleBarHeader target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, HomeTitleBarHeader target, Object source) {
    return new HomeTitleBarHeaderUnbinder<>(target, finder, source);
  }
}
