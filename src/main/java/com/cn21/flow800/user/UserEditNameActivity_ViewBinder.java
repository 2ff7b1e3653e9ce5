/*
 * Binds a UserEditNameActivity for ButterKnife: bind casts the target, and createUnbinder returns
 * the shared ActivityUnbinder built from the target, finder and source rather than a type of its
 * own.
 */
package com.cn21.flow800.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn21.flow800.user.base.ActivityUnbinder;

public final class UserEditNameActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (UserEditNameActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, UserEditNameActivity target, Object source) {
    return new ActivityUnbinder<>(target, finder, source);
  }
}
