/*
 * Holds the ButterKnife bindings for the slide filter dialog. The constructor looks up the
 * transparent side layout, the recycler view and the reset and submit buttons as required views
 * and stores them in the dialog's package-private fields. unbind sets all four fields and its own
 * target reference to null.
 */
package com.cn21.flow800.ui.widget.slidefilter;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class FLSlideFilterDialogUnbinder<T extends FLSlideFilterDialog> implements Unbinder {
  protected T target;

  public FLSlideFilterDialogUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTransparentLayout = finder.findRequiredViewAsType(source, R.id.dialog_slide_filter_side_transparent, "field 'mTransparentLayout'", FrameLayout.class);
    target.mFilterRv = finder.findRequiredViewAsType(source, R.id.dialog_slide_filter_recyclerview, "field 'mFilterRv'", RecyclerView.class);
    target.mResetBtn = finder.findRequiredViewAsType(source, R.id.dialog_slide_filter_reset_btn, "field 'mResetBtn'", Button.class);
    target.mSubmitBtn = finder.findRequiredViewAsType(source, R.id.dialog_slide_filter_submit_btn, "field 'mSubmitBtn'", Button.class);
  }

  public void unbind() {
    T target = this.target;
    // Guards against a repeat call: once cleared, target is null and the call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTransparentLayout = null;
    target.mFilterRv = null;
    target.mResetBtn = null;
    target.mSubmitBtn = null;

    this.target = null;
  }
}
