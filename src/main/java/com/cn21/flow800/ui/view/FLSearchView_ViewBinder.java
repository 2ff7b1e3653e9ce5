/*
 * ButterKnife view binder for FLSearchView: bind delegates to createBinder, which returns a
 * SearchViewBinding built from the target view, the finder and the source.
 */
package com.cn21.flow800.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FLSearchView_ViewBinder implements ViewBinder<FLSearchView> {
  @Override public Unbinder bind(Finder finder, FLSearchView target, Object source) {
    return createBinder(finder, target, source);
  }

  public Unbinder createBinder(Finder finder, FLSearchView target, Object source) {
    return new SearchViewBinding<>(target, finder, source);
  }
}
