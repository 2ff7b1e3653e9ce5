/*
 * Binds the error-header views of a GoodsErrorHeader to its fields and clears them on unbind.
 * These are the container layout, progress bar, image, title and reload button. All five lookups
 * are required and typed. A layout that lacks one of these ids, or declares one with an
 * incompatible view class, fails at binding time rather than leaving a null field.
 */
package com.cn21.flow800.mall.view.widget;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class GoodsErrorHeaderBinder<T extends GoodsErrorHeader> implements Unbinder {
  protected T target;

  public GoodsErrorHeaderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.goodsErrorHintLayout = finder.findRequiredViewAsType(source, R.id.error_header_rl, "field 'goodsErrorHintLayout'", RelativeLayout.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.error_header_view_progressbar, "field 'progressBar'", ProgressBar.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.error_header_view_img, "field 'imageView'", ImageView.class);
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.error_header_view_title, "field 'titleTextView'", TextView.class);
    target.reloadButton = finder.findRequiredViewAsType(source, R.id.error_header_view_btn, "field 'reloadButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsErrorHintLayout = null;
    target.progressBar = null;
    target.imageView = null;
    target.titleTextView = null;
    target.reloadButton = null;

    // Nulling the reference after the fields are cleared lets the check above detect a repeat
    // call.
    this.target = null;
  }
}
