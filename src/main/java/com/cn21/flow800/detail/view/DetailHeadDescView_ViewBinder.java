/*
 * ButterKnife ViewBinder for DetailHeadDescView: bind returns a new HeadDescViewHolder, built from
 * the target, finder and source, as the Unbinder.
 */
package com.cn21.flow800.detail.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailHeadDescView_ViewBinder implements ViewBinder<DetailHeadDescView> {
  @Override
  public Unbinder bind(Finder finder, DetailHeadDescView target, Object source) {
    return new HeadDescViewHolder<>(target, finder, source);
  }
}
