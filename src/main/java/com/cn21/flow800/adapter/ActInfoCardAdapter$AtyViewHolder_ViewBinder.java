/*
 * Implements ButterKnife's ViewBinder for the activity-card holder. bind only forwards to
 * bindHolder, which builds a new AtyViewHolderUnbinder from the holder, finder and source and
 * returns it as the Unbinder.
 */
package com.cn21.flow800.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActInfoCardAdapter$AtyViewHolder_ViewBinder implements ViewBinder<ActInfoCardAdapter.AtyViewHolder> {

    @Override
    public Unbinder bind(Finder finder, ActInfoCardAdapter.AtyViewHolder atyViewHolder, Object source) {
        return bindHolder(finder, atyViewHolder, source);
    }

    public Unbinder bindHolder(Finder finder, ActInfoCardAdapter.AtyViewHolder atyViewHolder, Object source) {
        return new AtyViewHolderUnbinder<>(atyViewHolder, finder, source);
    }
}
