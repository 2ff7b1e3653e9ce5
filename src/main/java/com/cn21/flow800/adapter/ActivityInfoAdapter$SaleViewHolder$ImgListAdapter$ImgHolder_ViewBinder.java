/*
 * ButterKnife ViewBinder for the sales carousel's ImgHolder. bind casts the untyped target, which
 * must be an ImgHolder or the cast throws. createBinding then wraps holder, finder and source in a
 * new ImgListItemBinder, returned as the Unbinder.
 */
package com.cn21.flow800.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityInfoAdapter$SaleViewHolder$ImgListAdapter$ImgHolder_ViewBinder
  implements ViewBinder
{
  @Override
  public Unbinder bind(Finder finder, Object target, Object source)
  {
    return createBinding(finder, (ActivityInfoAdapter.SaleViewHolder.ImgListAdapter.ImgHolder) target, source);
  }

  public Unbinder createBinding(Finder finder, ActivityInfoAdapter.SaleViewHolder.ImgListAdapter.ImgHolder holder, Object source)
  {
    return new ImgListItemBinder<>(holder, finder, source);
  }
}
