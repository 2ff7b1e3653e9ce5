/*
 * Lets ButterKnife bind a HomeSortHeader by building and returning a new binding object from the
 * target, finder and source.
 */
package com.cn21.flow800.maintab.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSortHeader_ViewBinder implements ViewBinder<HomeSortHeader> {
  @Override
  public Unbinder bind(final Finder finder, final HomeSortHeader target, Object source) {
    return new HomeSortHeaderBinding<>(target, finder, source);
  }
}
