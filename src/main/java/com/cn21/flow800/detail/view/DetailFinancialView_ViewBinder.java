/*
 * ButterKnife ViewBinder for DetailFinancialView: bind returns a new FinancialViewHolder, built
 * from the target, finder and source, as the Unbinder.
 */
package com.cn21.flow800.detail.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailFinancialView_ViewBinder implements ViewBinder<DetailFinancialView> {
  @Override
  public Unbinder bind(Finder finder, DetailFinancialView target, Object source) {
    return new FinancialViewHolder<>(target, finder, source);
  }
}
