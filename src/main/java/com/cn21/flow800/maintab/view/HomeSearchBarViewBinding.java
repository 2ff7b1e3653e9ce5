/*
 * Binds the search bar's five views to its fields: the search view, the two filter labels, the
 * message button and its red dot. The constructor finds each one by resource id in source, and the
 * Finder fails if a view is missing or has another type. unbind nulls those fields and then
 * target.
 */
package com.cn21.flow800.maintab.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.FLSearchView;

public class HomeSearchBarViewBinding<T extends HomeSearchBarView> implements Unbinder {
  protected T target;

  public HomeSearchBarViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTabHomeSearchBar = finder.findRequiredViewAsType(source, R.id.tab_home_search_bar, "field 'mTabHomeSearchBar'", FLSearchView.class);
    target.tvFilterLocation = finder.findRequiredViewAsType(source, R.id.tab_home_tv_filter_location, "field 'tvFilterLocation'", TextView.class);
    target.tvFilterOperator = finder.findRequiredViewAsType(source, R.id.tab_home_tv_filter_operator, "field 'tvFilterOperator'", TextView.class);
    target.ivMsg = finder.findRequiredViewAsType(source, R.id.tab_home_btn_msg, "field 'ivMsg'", ImageView.class);
    target.ivRedpoint = finder.findRequiredViewAsType(source, R.id.tab_home_iv_redpoint, "field 'ivRedpoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeated call throws instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabHomeSearchBar = null;
    target.tvFilterLocation = null;
    target.tvFilterOperator = null;
    target.ivMsg = null;
    target.ivRedpoint = null;

    this.target = null;
  }
}
