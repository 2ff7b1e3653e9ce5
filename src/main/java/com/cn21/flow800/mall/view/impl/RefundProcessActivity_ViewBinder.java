/*
 * Butter Knife view binder for RefundProcessActivity: it casts the target and returns a new
 * RefundProcessBinding built from the target, finder and source, which serves as the Unbinder.
 */
package com.cn21.flow800.mall.view.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefundProcessActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (RefundProcessActivity) target, source);
  }

  public Unbinder bindActivity(final Finder finder, final RefundProcessActivity target, Object source) {
    return new RefundProcessBinding<>(target, finder, source);
  }
}
