/*
 * Binds the title text and logo image of a normal collection row into an
 * ActivityInfoAdapter.CollectionNormalViewHolder. Each view is looked up by a required id, so a
 * missing or mistyped view throws at bind time. unbind nulls both fields and the target, and
 * calling it again throws IllegalStateException.
 */
package com.cn21.flow800.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class CollectionNormalViewHolderBinder<T extends ActivityInfoAdapter.CollectionNormalViewHolder> implements Unbinder {
  protected T target;

  public CollectionNormalViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tv = finder.findRequiredViewAsType(source, R.id.flow_list_item_collection_normal_tv_title, "field 'tv'", TextView.class);
    target.iv = finder.findRequiredViewAsType(source, R.id.flow_list_item_collection_normal_iv_logo, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;
    target.iv = null;

    this.target = null;
  }
}
