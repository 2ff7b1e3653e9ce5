/*
 * ButterKnife hook for CitySelectActivity: bind delegates to createUnbinder, which returns a
 * CitySelectActivityBinding built from the target, finder and source as the Unbinder.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CitySelectActivity_ViewBinder implements ViewBinder<CitySelectActivity> {
  @Override
  public Unbinder bind(Finder finder, CitySelectActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, CitySelectActivity target, Object source) {
    return new CitySelectActivityBinding<>(target, finder, source);
  }
}
