/*
 * ButterKnife's binding entry for the BrandGoodsAdapter row holder: bind forwards to
 * createUnbinder, which builds a BrandGoodsViewHolder_Unbinder from the target holder, the finder
 * and the source and returns it as the Unbinder.
 */
package com.cn21.flow800.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandGoodsAdapter$ViewHolder_ViewBinder
        implements ViewBinder<BrandGoodsAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, BrandGoodsAdapter.ViewHolder target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, BrandGoodsAdapter.ViewHolder target, Object source) {
        return new BrandGoodsViewHolder_Unbinder<>(target, finder, source);
    }
}
