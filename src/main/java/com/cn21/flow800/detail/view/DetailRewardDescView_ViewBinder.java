/*
 * Implements ButterKnife's ViewBinder for DetailRewardDescView: bind delegates to
 * bindRewardDescView, which returns a new DetailRewardDescViewUnbinder built from the target, the
 * finder and the source.
 */
package com.cn21.flow800.detail.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailRewardDescView_ViewBinder implements ViewBinder<DetailRewardDescView> {
  @Override public Unbinder bind(Finder finder, DetailRewardDescView target, Object source) {
    return bindRewardDescView(finder, target, source);
  }

  public Unbinder bindRewardDescView(Finder finder, DetailRewardDescView target, Object source) {
    return new DetailRewardDescViewUnbinder<>(target, finder, source);
  }
}
