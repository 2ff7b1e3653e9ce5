/*
 * Implements ButterKnife's ViewBinder for DetailProcessView: bind delegates to bindProcessView,
 * which returns a new DetailProcessViewUnbinder built from the target, the finder and the source.
 */
package com.cn21.flow800.detail.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailProcessView_ViewBinder implements ViewBinder<DetailProcessView> {
  @Override public Unbinder bind(Finder finder, DetailProcessView target, Object source) {
    return bindProcessView(finder, target, source);
  }

  public Unbinder bindProcessView(Finder finder, DetailProcessView target, Object source) {
    return new DetailProcessViewUnbinder<>(target, finder, source);
  }
}
