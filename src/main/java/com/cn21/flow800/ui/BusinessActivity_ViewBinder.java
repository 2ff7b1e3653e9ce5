/*
 * Butter Knife binder for BusinessActivity: bind delegates to bindActivity, which returns a new
 * BusinessActivityBinding built from the target, finder and source as the Unbinder.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessActivity_ViewBinder implements ViewBinder<BusinessActivity> {
  @Override
  public Unbinder bind(Finder finder, BusinessActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, BusinessActivity target, Object source) {
    return new BusinessActivityBinding<>(target, finder, source);
  }
}
