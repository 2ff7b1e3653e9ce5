/*
 * Stores the search view's background, input, delete button and icon in fields of the target. It
 * also attaches a debounced click listener to the delete button that calls the target's onClick.
 * Unbind nulls the fields, detaches that listener and can run only once.
 */
package com.cn21.flow800.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class SearchViewBinding<T extends FLSearchView> implements Unbinder {
  protected T target;

  private View deleteView;

  public SearchViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSearchViewBg = finder.findRequiredViewAsType(source, R.id.searchview_bg, "field 'mSearchViewBg'", RelativeLayout.class);
    target.mSearchViewInput = finder.findRequiredViewAsType(source, R.id.searchview_input, "field 'mSearchViewInput'", EditText.class);
    // The delete view is fetched once as a plain View and cast afterwards, so one instance serves
    // both the field and the listener. It is kept in deleteView so unbind can detach the listener.
    View view = finder.findRequiredView(source, R.id.searchview_delete, "field 'mSearchViewDelete' and method 'onClick'");
    target.mSearchViewDelete = finder.castView(view, R.id.searchview_delete, "field 'mSearchViewDelete'", ImageButton.class);
    deleteView = view;
    view.setOnClickListener(new SearchDeleteClickListener(this, target));
    target.mSearchViewIcon = finder.findRequiredViewAsType(source, R.id.searchview_icon, "field 'mSearchViewIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchViewBg = null;
    target.mSearchViewInput = null;
    target.mSearchViewDelete = null;
    target.mSearchViewIcon = null;

    // Detaching the listener drops its reference to the target.
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
