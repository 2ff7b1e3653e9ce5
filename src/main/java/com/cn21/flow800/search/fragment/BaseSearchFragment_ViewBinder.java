/*
 * Implements the ButterKnife ViewBinder for BaseSearchFragment and hands the actual view lookups
 * to a FragmentUnbinder built for the given fragment.
 */
package com.cn21.flow800.search.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseSearchFragment_ViewBinder implements ViewBinder<BaseSearchFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseSearchFragment target, Object source) {
    // Constructing the unbinder performs the binding right away.
    return new FragmentUnbinder<>(target, finder, source);
  }
}
