/*
 * ButterKnife ViewBinder for DetailCompanyView: bind returns a new CompanyViewHolder, built from
 * the target, finder and source, as the Unbinder.
 */
package com.cn21.flow800.detail.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailCompanyView_ViewBinder implements ViewBinder<DetailCompanyView> {
  @Override
  public Unbinder bind(Finder finder, DetailCompanyView target, Object source) {
    return new CompanyViewHolder<>(target, finder, source);
  }
}
