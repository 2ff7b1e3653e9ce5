/*
 * Butter Knife binder for BrandAttentionAllActivity: bind just forwards to createUnbinder, which
 * builds a BrandAttentionAllActivityBinding from the target activity, the finder and the source
 * object.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandAttentionAllActivity_ViewBinder implements ViewBinder<BrandAttentionAllActivity> {
  @Override public Unbinder bind(Finder finder, BrandAttentionAllActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, BrandAttentionAllActivity target, Object source) {
    return new BrandAttentionAllActivityBinding<>(target, finder, source);
  }
}
