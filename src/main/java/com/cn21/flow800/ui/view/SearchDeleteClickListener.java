/*
 * Sends a click on the search delete button to the search view's onClick, using Butter Knife's
 * debouncing base class to drop rapid repeat clicks.
 */
package com.cn21.flow800.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchDeleteClickListener extends DebouncingOnClickListener {
    final SearchViewBinding holder;
    final FLSearchView searchView;

  SearchDeleteClickListener(SearchViewBinding holder, FLSearchView currentView) {
    this.holder = holder;
    searchView = currentView;
  }

  @Override
  public void doClick(View view) {
      searchView.onClick();
  }
}
