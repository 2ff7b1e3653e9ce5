/*
 * Lets ButterKnife bind a CommonDialog: bind casts the target and bindDialog returns a new
 * CommonDialogBinder built from the target, finder and source as the Unbinder.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class CommonDialog_ViewBinder implements ViewBinder {
  @Override
public Unbinder bind(Finder finder , Object target , Object source ) {
    return bindDialog(finder, (CommonDialog) target, source);
  }

  public Unbinder bindDialog(Finder finder, CommonDialog target, Object source) {
    return new CommonDialogBinder<>(target, finder, source);
  }
}
