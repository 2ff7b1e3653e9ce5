/*
 * Binds the recommendation section's three goods views and its more-text view onto the target, and
 * nulls them in unbind.
 */
package com.cn21.flow800.detail.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class RecommendGoodsViewUnbinder<T extends RecommendGoodsView> implements Unbinder {
  protected T target;

  public RecommendGoodsViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The three goods slots are plain Views, so the section has slots for at most three items, and
    // each may be any layout type.
    target.vGoods1 = finder.findRequiredView(source, R.id.detail_recommend_v_goods1, "field 'vGoods1'");
    target.vGoods2 = finder.findRequiredView(source, R.id.detail_recommend_v_goods2, "field 'vGoods2'");
    target.vGoods3 = finder.findRequiredView(source, R.id.detail_recommend_v_goods3, "field 'vGoods3'");
    target.tvMore = finder.findRequiredViewAsType(source, R.id.detail_recommend_tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    // Throws if called again after target was cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target.vGoods1 = null;
    this.target.vGoods2 = null;
    this.target.vGoods3 = null;
    this.target.tvMore = null;

    this.target = null;
  }
}
