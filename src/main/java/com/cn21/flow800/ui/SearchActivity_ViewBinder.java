/*
 * Butter Knife view binder for SearchActivity. bind casts the untyped target to SearchActivity,
 * and bindSearchActivity returns a new SearchActivityBinding as the Unbinder.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindSearchActivity(finder, (SearchActivity) target, source);
  }

  public Unbinder bindSearchActivity(Finder finder, SearchActivity target, Object source) {
    return new SearchActivityBinding<>(target, finder, source);
  }
}
