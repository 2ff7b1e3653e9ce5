/*
 * Looks up the five child views of an empty or error layout by resource id and stores them in
 * fields of the target. Unbind clears them again and drops the target, so it can run only once.
 */
package com.cn21.flow800.ui.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class EmptyLayoutUnbinder<T extends EmptyLayout> implements Unbinder {
  protected T target;

  public EmptyLayoutUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, during
    // construction, and the quoted field name is used in the message.
    target.animbar = finder.findRequiredViewAsType(source, R.id.error_view_progressbar, "field 'animbar'", ProgressBar.class);
    target.img = finder.findRequiredViewAsType(source, R.id.error_view_img, "field 'img'", ImageView.class);
    target.tv = finder.findRequiredViewAsType(source, R.id.error_header_view_title, "field 'tv'", TextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.error_view_subtitle, "field 'tv2'", TextView.class);
    target.btn = finder.findRequiredViewAsType(source, R.id.error_view_btn, "field 'btn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.animbar = null;
    target.img = null;
    target.tv = null;
    target.tv2 = null;
    target.btn = null;

    this.target = null;
  }
}
