/*
 * ButterKnife ViewBinder for DetailDisclaimerView: bind returns a new DisclaimerViewHolder, built
 * from the target, finder and source, as the Unbinder.
 */
package com.cn21.flow800.detail.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailDisclaimerView_ViewBinder
    implements ViewBinder<DetailDisclaimerView> {
  @Override
  public Unbinder bind(Finder finder, DetailDisclaimerView target, Object source) {
    return new DisclaimerViewHolder<>(target, finder, source);
  }
}
