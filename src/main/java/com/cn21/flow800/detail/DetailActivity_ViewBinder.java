/*
 * Creates a DetailViewBinder that binds DetailActivity's annotated views from the given source
 * through the finder.
 */
package com.cn21.flow800.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailActivity_ViewBinder implements ViewBinder<DetailActivity> {
  @Override public Unbinder bind(Finder finder, final DetailActivity target, Object source) {
    return new DetailViewBinder<>(target, finder, source);
  }
}
