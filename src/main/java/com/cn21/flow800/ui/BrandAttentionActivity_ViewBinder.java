/*
 * Butter Knife binder for BrandAttentionActivity: bind forwards to createUnbinder, which creates a
 * BrandAttentionActivityBinding from the target activity, the finder and the source.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandAttentionActivity_ViewBinder implements ViewBinder<BrandAttentionActivity> {
  @Override public Unbinder bind(Finder finder, BrandAttentionActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, BrandAttentionActivity target, Object source) {
    return new BrandAttentionActivityBinding<>(target, finder, source);
  }
}
