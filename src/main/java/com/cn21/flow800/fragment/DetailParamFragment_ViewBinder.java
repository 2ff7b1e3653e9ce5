/*
 * Binds DetailParamFragment views for ButterKnife by creating a DetailParamViewHolder.
 */
package com.cn21.flow800.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailParamFragment_ViewBinder implements ViewBinder<DetailParamFragment> {
  @Override
  public Unbinder bind(Finder finder, DetailParamFragment target, Object source) {
    // bind only delegates, so both entry points return a holder built from the same target, finder
    // and source.
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, DetailParamFragment target, Object source) {
    return new DetailParamViewHolder<DetailParamFragment>(target, finder, source);
  }
}
