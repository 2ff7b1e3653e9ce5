/*
 * Binds a CityListActivity for ButterKnife: bind casts the target to that type, failing on any
 * other, and createUnbinder builds a CityListActivity_Unbinder from target, finder and source.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityListActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (CityListActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, CityListActivity target, Object source) {
    return new CityListActivity_Unbinder<>(target, finder, source);
  }
}
