/*
 * ButterKnife view binder for FLMenuView: bind delegates to createBinder, which returns a
 * MenuViewBinding built from the target view, the finder and the source.
 */
package com.cn21.flow800.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FLMenuView_ViewBinder implements ViewBinder<FLMenuView> {
  @Override public Unbinder bind(Finder finder, FLMenuView target, Object source) {
    return createBinder(finder, target, source);
  }

  public Unbinder createBinder(Finder finder, FLMenuView target, Object source) {
    return new MenuViewBinding<>(target, finder, source);
  }
}
