/*
 * ButterKnife view binder for the adapter's row holder; bind forwards to bindFilterItemHolder,
 * which returns a FilterItemHolderBinding built from the holder, the finder and the source.
 */
package com.cn21.flow800.ui.widget.slidefilter.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SlideFilterAdapter$FilterItemHolder_ViewBinder implements ViewBinder<SlideFilterAdapter.FilterItemHolder> {
  public Unbinder bind(Finder finder, SlideFilterAdapter.FilterItemHolder target, Object source) {
    return bindFilterItemHolder(finder, target, source);
  }

  public Unbinder bindFilterItemHolder(Finder finder, SlideFilterAdapter.FilterItemHolder target,
      Object source) {
    return new FilterItemHolderBinding<>(target, finder, source);
  }
}
