/*
 * ButterKnife view binder for PaySuccessActivity: bind casts the target to PaySuccessActivity and
 * createUnbinder returns a PaySuccessActivityBinding built from the target, finder and source.
 */
package com.cn21.flow800.mall.view.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySuccessActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (PaySuccessActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, PaySuccessActivity target, Object source) {
    return new PaySuccessActivityBinding<>(target, finder, source);
  }
}
