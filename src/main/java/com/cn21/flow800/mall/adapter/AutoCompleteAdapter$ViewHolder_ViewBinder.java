/*
 * ButterKnife ViewBinder for AutoCompleteAdapter.ViewHolder. bind() delegates to createBinding(),
 * which returns an AutoCompleteViewHolderUnbinder built from the same target, finder and source.
 */
package com.cn21.flow800.mall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AutoCompleteAdapter$ViewHolder_ViewBinder implements ViewBinder<AutoCompleteAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, AutoCompleteAdapter.ViewHolder target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, AutoCompleteAdapter.ViewHolder target, Object source) {
    return new AutoCompleteViewHolderUnbinder<>(target, finder, source);
  }
}
