/*
 * Binds a sale item's image, name, price and sale-price views into an ActInfoCardAdapter image
 * holder by required id, so a missing or mistyped view throws when the binder is built. unbind
 * clears those four fields and then the target, and rejects a second call with
 * IllegalStateException.
 */
package com.cn21.flow800.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class ImgHolderBinder<T extends ActInfoCardAdapter.SaleViewHolder.ImgListAdapter.ImgHolder> implements Unbinder {
  protected T target;

  public ImgHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // These ids match the inner sale item layout that ImgListItemBinder also reads, so both
    // holders expect the same layout.
    target.iv = finder.findRequiredViewAsType(source, R.id.flow_list_item_sale_inner_item_iv, "field 'iv'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.flow_list_item_sale_inner_item_tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.flow_list_item_sale_inner_item_tv_price, "field 'tvPrice'", TextView.class);
    target.tvSalePrice = finder.findRequiredViewAsType(source, R.id.flow_list_item_sale_inner_item_tv_sale_price, "field 'tvSalePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSalePrice = null;

    this.target = null;
  }
}
