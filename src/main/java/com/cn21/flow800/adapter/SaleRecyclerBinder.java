/*
 * Binds the sales RecyclerView of an ActInfoCardAdapter.SaleViewHolder by required id, and throws
 * if the view is missing or is not a RecyclerView. unbind nulls the field and the target, and a
 * second unbind throws IllegalStateException.
 */
package com.cn21.flow800.adapter;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class SaleRecyclerBinder<T extends ActInfoCardAdapter.SaleViewHolder> implements Unbinder {
  protected T target;

  public SaleRecyclerBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.flow_list_item_sales_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
