/*
 * Implements ButterKnife's ViewBinder for the normal collection holder. bind passes straight
 * through to bindHolder, which wraps the holder, finder and source in a new
 * CollectionNormalViewHolderUnbinder and returns it as the Unbinder.
 */
package com.cn21.flow800.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActInfoCardAdapter$CollectionNormalViewHolder_ViewBinder implements ViewBinder<ActInfoCardAdapter.CollectionNormalViewHolder>
{

    @Override
    public Unbinder bind(Finder finder, ActInfoCardAdapter.CollectionNormalViewHolder collectionNormalViewHolder, Object source)
    {
        return bindHolder(finder,collectionNormalViewHolder,source);
    }

    public Unbinder bindHolder(Finder finder, ActInfoCardAdapter.CollectionNormalViewHolder collectionNormalViewHolder, Object source)
    {
        return new CollectionNormalViewHolderUnbinder<>(collectionNormalViewHolder, finder, source);
    }
}
