/*
 * Implements ButterKnife's ViewBinder for RecommendGoodsView: bind delegates to
 * bindRecommendGoodsView, which returns a new RecommendGoodsViewUnbinder built from the target,
 * the finder and the source.
 */
package com.cn21.flow800.detail.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendGoodsView_ViewBinder implements ViewBinder<RecommendGoodsView> {
  @Override public Unbinder bind(Finder finder, RecommendGoodsView target, Object source) {
    return bindRecommendGoodsView(finder, target, source);
  }

  public Unbinder bindRecommendGoodsView(Finder finder, RecommendGoodsView target, Object source) {
    return new RecommendGoodsViewUnbinder<>(target, finder, source);
  }
}
