/*
 * Connects ReservationSuccessActivity to ButterKnife's ViewBinder contract. bind delegates to
 * createBinding, which builds a ReservationSuccessBinder for the target, finder and source and
 * returns it as the Unbinder.
 */
package com.cn21.flow800.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReservationSuccessActivity_ViewBinder implements ViewBinder<ReservationSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, ReservationSuccessActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, ReservationSuccessActivity target, Object source) {
    return new ReservationSuccessBinder<>(target, finder, source);
  }
}
