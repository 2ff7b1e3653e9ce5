/*
 * Connects ButterKnife to TabHomeFragment: bind passes straight to createUnbinder, which returns a
 * new TabHomeFragmentBinding built from the target, finder and source as the Unbinder.
 */
package com.cn21.flow800.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabHomeFragment_ViewBinder implements ViewBinder<TabHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, TabHomeFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, TabHomeFragment target, Object source) {
    return new TabHomeFragmentBinding<>(target, finder, source);
  }
}
