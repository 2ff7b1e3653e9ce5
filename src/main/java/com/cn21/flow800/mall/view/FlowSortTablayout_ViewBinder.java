/*
 * Plugs FlowSortTablayout into ButterKnife's ViewBinder lookup: bind casts the untyped target and
 * passes it, with the finder and source, to a new FlowSortTablayoutBinding.
 */
package com.cn21.flow800.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlowSortTablayout_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (FlowSortTablayout) target, source);
  }

  public Unbinder createBinding(final Finder finder, final FlowSortTablayout target,
        Object source) {
    return new FlowSortTablayoutBinding<>(target, finder, source);
  }
}
