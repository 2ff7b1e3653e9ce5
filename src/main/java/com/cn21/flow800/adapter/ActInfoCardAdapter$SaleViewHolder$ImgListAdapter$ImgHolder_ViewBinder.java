/*
 * Implements ButterKnife's ViewBinder for the image holder nested in the sale card's inner
 * adapter. bind delegates to bindHolder, which returns a new ImgHolderBinder built from the
 * holder, finder and source.
 */
package com.cn21.flow800.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActInfoCardAdapter$SaleViewHolder$ImgListAdapter$ImgHolder_ViewBinder implements ViewBinder<ActInfoCardAdapter.SaleViewHolder.ImgListAdapter.ImgHolder>
{

    @Override
    public Unbinder bind(Finder finder, ActInfoCardAdapter.SaleViewHolder.ImgListAdapter.ImgHolder imgHolder, Object source)
    {
        return bindHolder(finder, imgHolder, source);
    }

    public Unbinder bindHolder(Finder finder, ActInfoCardAdapter.SaleViewHolder.ImgListAdapter.ImgHolder imgHolder, Object source)
    {
        return new ImgHolderBinder<>(imgHolder, finder, source);
    }
}
