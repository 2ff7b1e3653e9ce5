/*
 * Butter Knife view binder for ReportActivity: bind delegates to bindViews, which returns a new
 * ReportActivityBinding built from the target, finder and source.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportActivity_ViewBinder implements ViewBinder<ReportActivity> {
  @Override public Unbinder bind(Finder finder, ReportActivity target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, ReportActivity target, Object source) {
    return new ReportActivityBinding<>(target, finder, source);
  }
}
