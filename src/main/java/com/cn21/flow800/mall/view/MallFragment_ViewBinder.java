/*
 * Supplies ButterKnife's binding for MallFragment: bind delegates to createUnbinder, which returns
 * a MallFragmentBinding built from the target, finder and source.
 */
package com.cn21.flow800.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallFragment_ViewBinder implements ViewBinder<MallFragment> {
  @Override public Unbinder bind(Finder finder, MallFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, MallFragment target, Object source) {
    return new MallFragmentBinding<>(target, finder, source);
  }
}
