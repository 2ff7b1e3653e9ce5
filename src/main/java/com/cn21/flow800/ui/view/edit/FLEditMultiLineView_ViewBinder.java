/*
 * Connects ButterKnife to FLEditMultiLineView. bind passes its finder, target and source to
 * createUnbinder, which returns a MultiLineViewUnbinder built from them as the Unbinder for this
 * binding.
 */
package com.cn21.flow800.ui.view.edit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FLEditMultiLineView_ViewBinder implements ViewBinder<FLEditMultiLineView> {
  @Override
  public Unbinder bind(Finder finder, FLEditMultiLineView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FLEditMultiLineView target, Object source) {
    return new MultiLineViewUnbinder<>(target, finder, source);
  }
}
