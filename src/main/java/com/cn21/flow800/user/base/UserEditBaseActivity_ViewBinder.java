/*
 * Butter Knife binder for UserEditBaseActivity: bind delegates to createUnbinder, which builds an
 * ActivityUnbinder. That unbinder looks up the views at once and is returned so the bindings can
 * be cleared later.
 */
package com.cn21.flow800.user.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class UserEditBaseActivity_ViewBinder implements ViewBinder<UserEditBaseActivity> {
    @Override
    public Unbinder bind(Finder finder, UserEditBaseActivity target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, UserEditBaseActivity target, Object source) {
        return new ActivityUnbinder<>(target, finder, source);
    }
}
