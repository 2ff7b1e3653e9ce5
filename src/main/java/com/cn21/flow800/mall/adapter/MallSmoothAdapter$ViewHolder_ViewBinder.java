/*
 * Binds a MallSmoothAdapter.ViewHolder by handing target, finder and source to a new
 * ViewHolderBinder, which is returned as the Unbinder.
 */
package com.cn21.flow800.mall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallSmoothAdapter$ViewHolder_ViewBinder implements ViewBinder<MallSmoothAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MallSmoothAdapter.ViewHolder target, Object source) {
    return new ViewHolderBinder<>(target, finder, source);
  }
}
