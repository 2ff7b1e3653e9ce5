/*
 * ButterKnife view binder for TitlebarHeaderView. bind delegates to createUnbinder, which builds a
 * TitlebarHeaderViewBinding for the target from the finder and source; the returned Unbinder can
 * later release those view references.
 */
package com.cn21.flow800.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TitlebarHeaderView_ViewBinder
        implements ViewBinder<TitlebarHeaderView> {
    @Override public Unbinder bind(Finder finder, TitlebarHeaderView target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder,
                                                final TitlebarHeaderView target, Object source) {
        return new TitlebarHeaderViewBinding<>(target, finder, source);
    }
}
