/*
 * Binds a UserEditHeaderActivity for ButterKnife: bind casts the target to that type, and
 * createUnbinder returns a UserEditHeaderActivity_Unbinder built from the target, finder and
 * source.
 */
package com.cn21.flow800.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserEditHeaderActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (UserEditHeaderActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, UserEditHeaderActivity target, Object source) {
    return new UserEditHeaderActivity_Unbinder<>(target, finder, source);
  }
}
