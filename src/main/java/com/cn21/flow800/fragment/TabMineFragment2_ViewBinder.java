/*
 * ButterKnife binder for TabMineFragment2: bind creates a TabMineFragment2_ViewBinding for the
 * target and source and returns it as the Unbinder.
 */
package com.cn21.flow800.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabMineFragment2_ViewBinder implements ViewBinder<TabMineFragment2> {
  @Override
  public Unbinder bind(Finder finder, TabMineFragment2 target, Object source) {
    return new TabMineFragment2_ViewBinding<>(target, finder, source);
  }
}
