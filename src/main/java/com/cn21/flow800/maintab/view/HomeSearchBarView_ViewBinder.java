/*
 * ButterKnife calls bind with a target and a view source; each call builds a new binding object
 * from them and returns it as the Unbinder.
 */
package com.cn21.flow800.maintab.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands ButterKnife's binding for HomeSearchBarView to HomeSearchBarViewBinding.
 */
public final class HomeSearchBarView_ViewBinder implements ViewBinder<HomeSearchBarView> {
  @Override
  public Unbinder bind(final Finder finder, final HomeSearchBarView target, Object source) {
    return new HomeSearchBarViewBinding<>(target, finder, source);
  }
}
