/*
 * Binds the image, description, title and close button of a jackaroo collection holder from source
 * at construction. unbind sets those four fields and its own target reference to null, so it can
 * run only once.
 */
package com.cn21.flow800.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class JackarooViewHolderUnbinder<T extends ActInfoCardAdapter.CollectionJackarooViewHolder> implements Unbinder {
  protected T target;

  public JackarooViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source. The quoted name only labels that
    // failure.
    target.iv = finder.findRequiredViewAsType(source, R.id.flow_list_item_jackaroo_iv, "field 'iv'", ImageView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.flow_list_item_jackaroo_tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.flow_list_item_jackaroo_tv_title, "field 'tvTitle'", TextView.class);
    target.btnX = finder.findRequiredView(source, R.id.item_btn_x, "field 'btnX'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.tvDesc = null;
    target.tvTitle = null;
    target.btnX = null;

    this.target = null;
  }
}
