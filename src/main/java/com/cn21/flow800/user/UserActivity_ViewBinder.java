/*
 * ButterKnife entry point for UserActivity. bind creates a UserActivityBinding, which fills the
 * views at once, and returns it as the Unbinder.
 */
package com.cn21.flow800.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserActivity_ViewBinder implements ViewBinder<UserActivity> {
  @Override
  public Unbinder bind(Finder finder, UserActivity target, Object source) {
    return new UserActivityBinding<>(target, finder, source);
  }
}
