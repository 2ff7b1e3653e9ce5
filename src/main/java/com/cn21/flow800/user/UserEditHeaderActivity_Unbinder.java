/*
 * The constructor fills the activity's two view fields from source. unbind nulls them and the
 * target so the views can be released, and a second unbind throws.
 */
package com.cn21.flow800.user;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

/**
 * Binds the avatar screen's title bar and large image, both required.
 */
public class UserEditHeaderActivity_Unbinder<T extends UserEditHeaderActivity> implements Unbinder {
  protected T target;

  public UserEditHeaderActivity_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes the lookup throw, so construction fails
    // rather than leaving null fields.
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.header_upload_titlebar, "field 'mTitleBar'", FLTitleBar.class);
    target.mHeaderLargeImage = finder.findRequiredViewAsType(source, R.id.header_large_image, "field 'mHeaderLargeImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mHeaderLargeImage = null;

    this.target = null;
  }
}
