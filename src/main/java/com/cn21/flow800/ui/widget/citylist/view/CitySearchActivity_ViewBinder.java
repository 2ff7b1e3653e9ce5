/*
 * ButterKnife hook for CitySearchActivity: bind delegates to createUnbinder, which returns a
 * CitySearchActivityBinding built from the target, finder and source as the Unbinder.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CitySearchActivity_ViewBinder implements ViewBinder<CitySearchActivity> {
  @Override
  public Unbinder bind(Finder finder, CitySearchActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, CitySearchActivity target, Object source) {
    return new CitySearchActivityBinding<>(target, finder, source);
  }
}
