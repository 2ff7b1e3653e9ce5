/*
 * ButterKnife ViewBinder for SaleViewHolder. bind casts the untyped target, which must be a
 * SaleViewHolder or the cast throws. createBinding then returns a new SaleListBinder over holder,
 * finder and source.
 */
package com.cn21.flow800.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityInfoAdapter$SaleViewHolder_ViewBinder
  implements ViewBinder
{
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return createBinding(finder, (ActivityInfoAdapter.SaleViewHolder) target, source);
  }

  public Unbinder createBinding(Finder finder, ActivityInfoAdapter.SaleViewHolder holder, Object source)
  {
    return new SaleListBinder<>(holder, finder, source);
  }
}
