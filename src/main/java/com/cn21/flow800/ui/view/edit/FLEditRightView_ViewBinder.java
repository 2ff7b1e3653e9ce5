/*
 * Connects ButterKnife to FLEditRightView. bind passes its finder, target and source to
 * createUnbinder, which returns a RightViewUnbinder built from them as the binding's Unbinder.
 */
package com.cn21.flow800.ui.view.edit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FLEditRightView_ViewBinder implements ViewBinder<FLEditRightView> {
  @Override
  public Unbinder bind(Finder finder, FLEditRightView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FLEditRightView target, Object source) {
    return new RightViewUnbinder<>(target, finder, source);
  }
}
