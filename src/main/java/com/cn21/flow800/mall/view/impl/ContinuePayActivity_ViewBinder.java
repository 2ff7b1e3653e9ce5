/*
 * A ButterKnife ViewBinder for ContinuePayActivity. bind passes straight to createBinding, which
 * returns a ContinuePayBinding built from the target, finder and source as the Unbinder.
 */
package com.cn21.flow800.mall.view.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContinuePayActivity_ViewBinder implements ViewBinder<ContinuePayActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ContinuePayActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final ContinuePayActivity target, Object source) {
    return new ContinuePayBinding<>(target, finder, source);
  }
}
