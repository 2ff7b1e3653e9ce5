/*
 * Plugs FlowSortTabHeader into ButterKnife's ViewBinder lookup: bind casts the untyped target and
 * passes it, with the finder and source, to a new FlowSortTabHeaderBinding.
 */
package com.cn21.flow800.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlowSortTabHeader_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (FlowSortTabHeader) target, source);
  }

  public Unbinder createBinding(final Finder finder, final FlowSortTabHeader target,
        Object source) {
    return new FlowSortTabHeaderBinding<>(target, finder, source);
  }
}
