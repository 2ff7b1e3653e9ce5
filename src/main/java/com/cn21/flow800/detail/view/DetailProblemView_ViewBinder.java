/*
 * ButterKnife ViewBinder for DetailProblemView: bind returns a new ProblemViewHolder, built from
 * the target, finder and source, as the Unbinder.
 */
package com.cn21.flow800.detail.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailProblemView_ViewBinder implements ViewBinder<DetailProblemView> {
  @Override
  public Unbinder bind(Finder finder, DetailProblemView target, Object source) {
    return new ProblemViewHolder<>(target, finder, source);
  }
}
