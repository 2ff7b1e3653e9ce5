/*
 * ButterKnife binder for BaseCollectionFragment. bind returns a new CollectionFragmentBinding,
 * built from the target, finder and source, as the Unbinder.
 */
package com.cn21.flow800.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseCollectionFragment_ViewBinder implements ViewBinder<BaseCollectionFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseCollectionFragment target, Object source) {
    return new CollectionFragmentBinding<>(target, finder, source);
  }
}
