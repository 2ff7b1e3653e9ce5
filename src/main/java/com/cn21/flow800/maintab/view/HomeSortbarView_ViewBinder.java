/*
 * Lets ButterKnife bind a HomeSortbarView by returning a new binding object built from the target,
 * finder and source.
 */
package com.cn21.flow800.maintab.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSortbarView_ViewBinder implements ViewBinder<HomeSortbarView> {
  @Override
  public Unbinder bind(final Finder finder, final HomeSortbarView target, Object source) {
    return new HomeSortbarViewBinder<>(target, finder, source);
  }
}
