/*
 * Implements ButterKnife's ViewBinder for EmptyLayout; bind delegates to bindView, which returns
 * an EmptyLayoutUnbinder built from the target, finder and source.
 */
package com.cn21.flow800.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmptyLayout_ViewBinder implements ViewBinder<EmptyLayout> {
  @Override
  public Unbinder bind(Finder finder, EmptyLayout target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, EmptyLayout target, Object source) {
    return new EmptyLayoutUnbinder<>(target, finder, source);
  }
}
