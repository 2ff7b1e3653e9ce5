/*
 * ButterKnife binder for TabActFragment: bind creates a TabActFragment_ViewBinding for the target
 * and source and returns it as the Unbinder.
 */
package com.cn21.flow800.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabActFragment_ViewBinder implements ViewBinder<TabActFragment> {
  @Override
  public Unbinder bind(Finder finder, TabActFragment target, Object source) {
    return new TabActFragment_ViewBinding<>(target, finder, source);
  }
}
