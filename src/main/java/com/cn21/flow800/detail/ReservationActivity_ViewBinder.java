/*
 * Connects ReservationActivity to ButterKnife's ViewBinder contract. bind delegates to
 * createBinding, which builds a ReservationActivityBinder for the target, finder and source and
 * returns it as the Unbinder.
 */
package com.cn21.flow800.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReservationActivity_ViewBinder implements ViewBinder<ReservationActivity> {
  @Override
  public Unbinder bind(Finder finder, ReservationActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, ReservationActivity target, Object source) {
    return new ReservationActivityBinder<>(target, finder, source);
  }
}
