/*
 * ButterKnife view binder for FLEditSimpleView. bind delegates to createUnbinder, which builds a
 * SimpleViewUnbinder that looks up the delete views and attaches the delete click listener.
 */
package com.cn21.flow800.ui.view.edit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FLEditSimpleView_ViewBinder implements ViewBinder<FLEditSimpleView> {
  @Override
  public Unbinder bind(Finder finder, FLEditSimpleView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FLEditSimpleView target, Object source) {
    return new SimpleViewUnbinder<>(target, finder, source);
  }
}
