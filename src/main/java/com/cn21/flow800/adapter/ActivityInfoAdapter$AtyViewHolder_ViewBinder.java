/*
 * ButterKnife ViewBinder for AtyViewHolder. bind casts the untyped target to AtyViewHolder, and
 * any other type makes the cast throw. createBinding then returns a new AtyViewHolderBinder built
 * from the holder, finder and source.
 */
package com.cn21.flow800.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityInfoAdapter$AtyViewHolder_ViewBinder
  implements ViewBinder
{
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return createBinding(finder, (ActivityInfoAdapter.AtyViewHolder) target, source);
  }

  public Unbinder createBinding(Finder finder, ActivityInfoAdapter.AtyViewHolder holder, Object source)
  {
    return new AtyViewHolderBinder<>(holder, finder, source);
  }
}
