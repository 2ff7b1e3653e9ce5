/*
 * ButterKnife view binder for the filter button; bind forwards to bindFilterButton, which returns
 * an unbinder whose constructor does the view lookups at once.
 */
package com.cn21.flow800.ui.widget.slidefilter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FLFilterButton_ViewBinder implements ViewBinder<FLFilterButton> {
  public Unbinder bind(Finder finder, FLFilterButton target, Object source) {
    return bindFilterButton(finder, target, source);
  }

  public Unbinder bindFilterButton(Finder finder, FLFilterButton target, Object source) {
    return new FLFilterButtonUnbinder<>(target, finder, source);
  }
}
