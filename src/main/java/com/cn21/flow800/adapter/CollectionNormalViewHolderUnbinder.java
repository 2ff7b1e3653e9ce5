/*
 * Looks up the title text and logo image of a normal collection holder from source at
 * construction. unbind sets them back to null and may run only once before it throws.
 */
package com.cn21.flow800.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class CollectionNormalViewHolderUnbinder<T extends ActInfoCardAdapter.CollectionNormalViewHolder> implements Unbinder {
  protected T target;

  public CollectionNormalViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tv = finder.findRequiredViewAsType(source, R.id.flow_list_item_collection_normal_tv_title, "field 'tv'", TextView.class);
    target.iv = finder.findRequiredViewAsType(source, R.id.flow_list_item_collection_normal_iv_logo, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so a repeated call throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;
    target.iv = null;

    this.target = null;
  }
}
