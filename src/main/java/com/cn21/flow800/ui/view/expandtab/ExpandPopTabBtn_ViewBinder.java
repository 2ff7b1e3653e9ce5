/*
 * ButterKnife binder for ExpandPopTabBtn. bind delegates to createUnbinder, which returns an
 * ExpandPopTabBtnUnbinder that has already set mText during construction.
 */
package com.cn21.flow800.ui.view.expandtab;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpandPopTabBtn_ViewBinder implements ViewBinder<ExpandPopTabBtn> {
  @Override
  public Unbinder bind(Finder finder, ExpandPopTabBtn target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ExpandPopTabBtn target, Object source) {
    return new ExpandPopTabBtnUnbinder<>(target, finder, source);
  }
}
