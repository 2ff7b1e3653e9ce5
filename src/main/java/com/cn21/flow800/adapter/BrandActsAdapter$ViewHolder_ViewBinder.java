/*
 * ButterKnife's binding entry for the BrandActsAdapter row holder: bind forwards to
 * createUnbinder, which builds a BrandActsViewHolder_Unbinder from the target holder, the finder
 * and the source and returns it as the Unbinder.
 */
package com.cn21.flow800.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandActsAdapter$ViewHolder_ViewBinder
        implements ViewBinder<BrandActsAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, BrandActsAdapter.ViewHolder target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, BrandActsAdapter.ViewHolder target, Object source) {
        return new BrandActsViewHolder_Unbinder<>(target, finder, source);
    }
}
