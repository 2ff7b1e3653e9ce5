/*
 * ButterKnife ViewBinder for CollectionJackarooViewHolder. bind casts the untyped target, which
 * must be that holder type or the cast throws. createBinding then wraps holder, finder and source
 * in a new CollectionJackarooViewHolderBinder, returned as the Unbinder.
 */
package com.cn21.flow800.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityInfoAdapter$CollectionJackarooViewHolder_ViewBinder
  implements ViewBinder
{
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return createBinding(finder, (ActivityInfoAdapter.CollectionJackarooViewHolder) target, source);
  }

  public Unbinder createBinding(Finder finder, ActivityInfoAdapter.CollectionJackarooViewHolder holder, Object source)
  {
    return new CollectionJackarooViewHolderBinder<>(holder, finder, source);
  }
}
