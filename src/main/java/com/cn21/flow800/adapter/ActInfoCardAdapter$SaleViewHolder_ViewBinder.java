/*
 * Implements ButterKnife's ViewBinder for the sale-card holder. bind forwards to bindHolder, which
 * creates a new SaleRecyclerBinder from the holder, finder and source and returns it as the
 * Unbinder.
 */
package com.cn21.flow800.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActInfoCardAdapter$SaleViewHolder_ViewBinder implements ViewBinder<ActInfoCardAdapter.SaleViewHolder>
{

    @Override
    public Unbinder bind(Finder finder, ActInfoCardAdapter.SaleViewHolder saleViewHolder, Object source)
    {
        return bindHolder(finder, saleViewHolder, source);
    }

    public Unbinder bindHolder(Finder finder, ActInfoCardAdapter.SaleViewHolder saleViewHolder, Object source)
    {
        return new SaleRecyclerBinder<>(saleViewHolder, finder, source);
    }
}
