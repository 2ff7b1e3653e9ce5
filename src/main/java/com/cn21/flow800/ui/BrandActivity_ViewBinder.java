/*
 * Butter Knife binder for BrandActivity: bind forwards to createUnbinder, which returns a
 * BrandActivityBinding built from the target, the finder and the source.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandActivity_ViewBinder implements ViewBinder<BrandActivity> {
  @Override public Unbinder bind(Finder finder, BrandActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, BrandActivity target, Object source) {
    return new BrandActivityBinding<>(target, finder, source);
  }
}
