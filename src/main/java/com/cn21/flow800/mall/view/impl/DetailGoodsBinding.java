/*
 * Binds the title bar, list view and empty layout of the goods-list screen into a
 * DetailGoodsListAty and clears them in unbind(), following ButterKnife's Unbinder pattern. Each
 * lookup is required, so a missing id or a wrong view class fails during construction.
 */
package com.cn21.flow800.mall.view.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class DetailGoodsBinding<T extends DetailGoodsListAty> implements Unbinder {
  protected T target;

  public DetailGoodsBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleBarView = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBarView'", FLTitleBar.class);
    target.mXListView = finder.findRequiredViewAsType(source, R.id.aty_detail_goods_list_listview, "field 'mXListView'", XListView.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.view_empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBarView = null;
    target.mXListView = null;
    target.emptyLayout = null;

    this.target = null;
  }
}
