/*
 * ButterKnife's binding entry for the FoundAdapter row holder: bind forwards to createUnbinder,
 * which builds a FoundUnbinder from the target holder, the finder and the source and returns it.
 */
package com.cn21.flow800.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FoundAdapter$ViewHolder_ViewBinder
        implements ViewBinder<FoundAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, FoundAdapter.ViewHolder target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, FoundAdapter.ViewHolder target, Object source) {
        return new FoundUnbinder<>(target, finder, source);
    }
}
