/*
 * ButterKnife view binder for HomeTypeActivity: bind delegates to createUnbinder, which returns a
 * new HomeTypeActivityUnbinder built from the target, finder and source.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeTypeActivity_ViewBinder implements ViewBinder<HomeTypeActivity> {
  @Override public Unbinder bind(Finder finder, HomeTypeActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, HomeTypeActivity target, Object source) {
    return new HomeTypeActivityUnbinder<>(target, finder, source);
  }
}
