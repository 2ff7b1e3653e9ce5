/*
 * Butter Knife view binder for DetailActivity. bind casts the untyped target to DetailActivity,
 * and bindDetailActivity returns a new DetailActivityBinding as the Unbinder.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindDetailActivity(finder, (DetailActivity) target, source);
  }

  public Unbinder bindDetailActivity(Finder finder, DetailActivity target, Object source) {
    return new DetailActivityBinding<>(target, finder, source);
  }
}
