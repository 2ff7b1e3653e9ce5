/*
 * ButterKnife view binder for TabMineFragment. bind goes straight to createUnbinder, which builds
 * a TabMineFragmentBinder that binds the fragment's views from the source and can clear them
 * later.
 */
package com.cn21.flow800.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabMineFragment_ViewBinder implements ViewBinder<TabMineFragment> {
  @Override public Unbinder bind(Finder finder, TabMineFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * Kept separate from bind so the creation of the unbinder can be overridden on its own.
   */
  public Unbinder createUnbinder(Finder finder, TabMineFragment target, Object source) {
    return new TabMineFragmentBinder<>(target, finder, source);
  }
}
