/*
 * ButterKnife ViewBinder for DetailEvaluationView: bind returns a new EvaluationViewHolder, built
 * from the target, finder and source, as the Unbinder.
 */
package com.cn21.flow800.detail.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailEvaluationView_ViewBinder implements ViewBinder<DetailEvaluationView> {
  @Override
  public Unbinder bind(Finder finder, DetailEvaluationView target, Object source) {
    return new EvaluationViewHolder<>(target, finder, source);
  }
}
