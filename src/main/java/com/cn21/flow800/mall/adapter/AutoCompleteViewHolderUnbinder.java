/*
 * Looks up the two TextViews of an autocomplete row in the constructor and stores them in the
 * holder. unbind nulls both fields and drops the holder, so a second unbind throws
 * IllegalStateException.
 */
package com.cn21.flow800.mall.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class AutoCompleteViewHolderUnbinder<T extends AutoCompleteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AutoCompleteViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is of
    // another type. The quoted field name appears in that error.
    target.phoneText = finder.findRequiredViewAsType(source, R.id.phone_num_text, "field 'phoneText'", TextView.class);
    target.userText = finder.findRequiredViewAsType(source, R.id.user_name_text, "field 'userText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneText = null;
    target.userText = null;

    this.target = null;
  }
}
