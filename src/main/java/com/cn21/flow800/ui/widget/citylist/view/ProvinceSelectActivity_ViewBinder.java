/*
 * ButterKnife hook for ProvinceSelectActivity: bind delegates to createUnbinder, which returns a
 * ProvinceSelectActivityBinding built from the target, finder and source as the Unbinder.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProvinceSelectActivity_ViewBinder implements ViewBinder<ProvinceSelectActivity> {
  @Override
  public Unbinder bind(Finder finder, ProvinceSelectActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ProvinceSelectActivity target, Object source) {
    return new ProvinceSelectActivityBinding<>(target, finder, source);
  }
}
