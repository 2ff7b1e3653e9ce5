/*
 * Holds the ButterKnife bindings for a filter button. The constructor looks up the icon and text
 * views by id as required views and stores them in the button's fields. unbind nulls those fields
 * and drops the target.
 */
package com.cn21.flow800.ui.widget.slidefilter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class FLFilterButtonUnbinder<T extends FLFilterButton> implements Unbinder {
  protected T target;

  public FLFilterButtonUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mSelectedIcon = finder.findRequiredViewAsType(source, R.id.filter_selected_icon, "field 'mSelectedIcon'", ImageView.class);
    target.mText = finder.findRequiredViewAsType(source, R.id.filter_text, "field 'mText'", TextView.class);
  }

  public void unbind() {
    T target = this.target;
    // target is null once cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSelectedIcon = null;
    target.mText = null;

    this.target = null;
  }
}
