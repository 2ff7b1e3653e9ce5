/*
 * Implements ButterKnife's ViewBinder for DetailProductInfoView: bind delegates to
 * bindProductInfoView, which returns a new DetailProductInfoViewUnbinder built from the target,
 * the finder and the source.
 */
package com.cn21.flow800.detail.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailProductInfoView_ViewBinder implements ViewBinder<DetailProductInfoView> {
  @Override public Unbinder bind(Finder finder, DetailProductInfoView target, Object source) {
    return bindProductInfoView(finder, target, source);
  }

  public Unbinder bindProductInfoView(Finder finder, DetailProductInfoView target, Object source) {
    return new DetailProductInfoViewUnbinder<>(target, finder, source);
  }
}
