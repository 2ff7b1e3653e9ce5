/*
 * ButterKnife binder entry for SearchActivity: each bind call wraps the target, finder and source
 * in a new SearchActivity_ViewBinding and returns it as the Unbinder.
 */
package com.cn21.flow800.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
  @Override public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return new SearchActivity_ViewBinding<>(target, finder, source);
  }
}
