/*
 * Binds an FLEditSelectView for ButterKnife: bind casts the target to that type, and
 * createUnbinder builds an FLEditSelectView_Unbinder from the target, finder and source.
 */
package com.cn21.flow800.ui.view.edit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FLEditSelectView_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (FLEditSelectView) target, source);
  }

  public Unbinder createUnbinder(Finder finder, FLEditSelectView target, Object source) {
    return new FLEditSelectView_Unbinder<>(target, finder, source);
  }
}
