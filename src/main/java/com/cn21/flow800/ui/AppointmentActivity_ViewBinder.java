/*
 * ButterKnife view binder for AppointmentActivity. It casts the target and returns a new
 * AppointmentActivityBinding for that target, finder and source, which serves as the Unbinder.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppointmentActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bind(finder, (AppointmentActivity) target, source);
    }

    public Unbinder bind(Finder finder, AppointmentActivity target, Object source) {
        return new AppointmentActivityBinding<>(target, finder, source);
    }
}
