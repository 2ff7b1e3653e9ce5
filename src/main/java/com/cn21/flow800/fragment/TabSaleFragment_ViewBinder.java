/*
 * Butter Knife view binder for TabSaleFragment. bind casts the untyped target to TabSaleFragment,
 * and bindTabSaleFragment returns a new TabSaleFragmentBinding as the Unbinder.
 */
package com.cn21.flow800.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabSaleFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindTabSaleFragment(finder, (TabSaleFragment) target, source);
  }

  public Unbinder bindTabSaleFragment(Finder finder, TabSaleFragment target, Object source) {
    return new TabSaleFragmentBinding<>(target, finder, source);
  }
}
