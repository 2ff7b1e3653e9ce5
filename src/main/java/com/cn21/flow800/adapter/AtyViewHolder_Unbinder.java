/*
 * Binds the fifteen view fields of a ParticipateAtyAdapter.AtyViewHolder to the views of a row
 * layout, and clears them again on unbind. The constructor does every lookup at once through the
 * ButterKnife Finder, so a holder is fully bound as soon as this object exists. unbind nulls each
 * field the constructor set and then drops the binder's own reference to the holder. The holder is
 * the state shared between the two calls, and each binder can be unbound only once.
 */
package com.cn21.flow800.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class AtyViewHolder_Unbinder<T extends ParticipateAtyAdapter.AtyViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value means the bindings were already cleared.
   */
  protected T target;

  /**
   * Each lookup pairs a layout id with the holder field it fills, and the quoted text names that
   * field for the finder's messages. The typed lookups cast to ImageView, TextView or
   * LinearLayout, while flowPriceRl, flowListItemLine, correctSpaceV and btnX are taken as plain
   * views.
   */
  public AtyViewHolder_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.flowListItemImage = finder.findRequiredViewAsType(source, R.id.flow_list_item_img, "field 'flowListItemImage'", ImageView.class);
    target.flowListItemRedPoint = finder.findRequiredViewAsType(source, R.id.flow_list_item_img_reddot, "field 'flowListItemRedPoint'", ImageView.class);
    target.flowListItemTv1 = finder.findRequiredViewAsType(source, R.id.flow_list_item_tv1, "field 'flowListItemTv1'", TextView.class);
    target.flowPriceRl = finder.findRequiredView(source, R.id.flow_list_item_price_rl, "field 'flowPriceRl'");
    target.flowPriceTag = finder.findRequiredViewAsType(source, R.id.flow_list_item_price_rmb, "field 'flowPriceTag'", TextView.class);
    target.flowPriceIntegerTv = finder.findRequiredViewAsType(source, R.id.flow_list_item_price_integer_tv1, "field 'flowPriceIntegerTv'", TextView.class);
    target.flowPriceDecimalTv = finder.findRequiredViewAsType(source, R.id.flow_list_item_price_decimal_tv1, "field 'flowPriceDecimalTv'", TextView.class);
    target.flowListItemTv3 = finder.findRequiredViewAsType(source, R.id.flow_list_item_read_number_text, "field 'flowListItemTv3'", TextView.class);
    target.flowListItemLine = finder.findRequiredView(source, R.id.flow_list_item_diveder_line, "field 'flowListItemLine'");
    target.flowListItemTagsLL = finder.findRequiredViewAsType(source, R.id.flow_list_item_tags_ll, "field 'flowListItemTagsLL'", LinearLayout.class);
    target.flowListItemOffline = finder.findRequiredViewAsType(source, R.id.flow_list_item_img_offline, "field 'flowListItemOffline'", ImageView.class);
    target.flowSpecialTagTv = finder.findRequiredViewAsType(source, R.id.flow_list_item_special_tag_tv, "field 'flowSpecialTagTv'", TextView.class);
    target.flowSpecialTagIv = finder.findRequiredViewAsType(source, R.id.flow_list_item_special_tag_iv, "field 'flowSpecialTagIv'", ImageView.class);
    target.correctSpaceV = finder.findRequiredView(source, R.id.flow_list_item_correct_space, "field 'correctSpaceV'");
    target.btnX = finder.findRequiredView(source, R.id.item_btn_x, "field 'btnX'");
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind each binder
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the holder's references to the row views, so a holder that
    // outlives its row does not keep those views reachable.
    target.flowListItemImage = null;
    target.flowListItemRedPoint = null;
    target.flowListItemTv1 = null;
    target.flowPriceRl = null;
    target.flowPriceTag = null;
    target.flowPriceIntegerTv = null;
    target.flowPriceDecimalTv = null;
    target.flowListItemTv3 = null;
    target.flowListItemLine = null;
    target.flowListItemTagsLL = null;
    target.flowListItemOffline = null;
    target.flowSpecialTagTv = null;
    target.flowSpecialTagIv = null;
    target.correctSpaceV = null;
    target.btnX = null;

    // The reference is cleared last, so the null check above is what records that this binder is
    // spent.
    this.target = null;
  }
}
