/*
 * ButterKnife binder for RecommendActivity. bind delegates to bindActivity, which wraps the
 * target, the finder and the source object in a RecommendActivityBinding and returns it as the
 * Unbinder.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendActivity_ViewBinder implements ViewBinder<RecommendActivity> {
  @Override
  public Unbinder bind(Finder finder, RecommendActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, RecommendActivity target, Object view) {
    return new RecommendActivityBinding<>(target, finder, view);
  }
}
