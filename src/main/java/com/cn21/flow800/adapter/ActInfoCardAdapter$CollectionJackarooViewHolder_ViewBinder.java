/*
 * Implements ButterKnife's ViewBinder for the jackaroo collection holder. bind only forwards its
 * three arguments to bindHolder, which wraps them in a new JackarooViewHolderUnbinder and returns
 * that object to the caller as the Unbinder.
 */
package com.cn21.flow800.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActInfoCardAdapter$CollectionJackarooViewHolder_ViewBinder implements ViewBinder<ActInfoCardAdapter.CollectionJackarooViewHolder>
{

    @Override
    public Unbinder bind(Finder finder, ActInfoCardAdapter.CollectionJackarooViewHolder collectionJackarooViewHolder, Object source)
    {
        return bindHolder(finder,collectionJackarooViewHolder,source);
    }

    public Unbinder bindHolder(Finder finder, ActInfoCardAdapter.CollectionJackarooViewHolder collectionJackarooViewHolder, Object source)
    {
        return new JackarooViewHolderUnbinder<>(collectionJackarooViewHolder, finder, source);
    }
}
