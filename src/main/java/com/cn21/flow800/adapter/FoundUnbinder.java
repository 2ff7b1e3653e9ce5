/*
 * Binds five view fields of a FoundAdapter.ViewHolder from a menu-row layout through the
 * ButterKnife Finder in the constructor, and clears them in unbind. The stored target is the state
 * shared by the two calls, so each binder is bound once and unbound once.
 */
package com.cn21.flow800.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class FoundUnbinder<T extends FoundAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FoundUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.flowListItemImage = finder.findRequiredViewAsType(source, R.id.common_menu_img_icon, "field 'flowListItemImage'", ImageView.class);
    target.flowListItemTv1 = finder.findRequiredViewAsType(source, R.id.common_menu_tv_title, "field 'flowListItemTv1'", TextView.class);
    target.flowListItemTv2 = finder.findRequiredViewAsType(source, R.id.common_menu_tv_arrow_title, "field 'flowListItemTv2'", TextView.class);
    target.flowLineLayout = finder.findRequiredViewAsType(source, R.id.flow_list_item_diveder_layout, "field 'flowLineLayout'", RelativeLayout.class);
    target.flowListItemLine = finder.findRequiredView(source, R.id.flow_list_item_diveder_line, "field 'flowListItemLine'");
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws. Nulling each field below lets the holder drop
    // its references to the row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flowListItemImage = null;
    target.flowListItemTv1 = null;
    target.flowListItemTv2 = null;
    target.flowLineLayout = null;
    target.flowListItemLine = null;

    this.target = null;
  }
}
