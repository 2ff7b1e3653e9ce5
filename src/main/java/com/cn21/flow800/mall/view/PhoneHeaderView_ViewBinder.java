/*
 * ButterKnife view binder for PhoneHeaderView. bind delegates to createUnbinder, which builds a
 * PhoneHeaderViewBinding for the target from the finder and source; the returned Unbinder can
 * later release those view references.
 */
package com.cn21.flow800.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneHeaderView_ViewBinder
        implements ViewBinder<PhoneHeaderView> {
    @Override public Unbinder bind(Finder finder, PhoneHeaderView target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder,
                                                final PhoneHeaderView target, Object source) {
        return new PhoneHeaderViewBinding<>(target, finder, source);
    }
}
