/*
 * Binds the title bar, service text and switch button from the auto-login layout into the
 * activity's fields by id, and clears them again on unbind. findRequiredViewAsType throws if a
 * view is missing or has another type, so the layout must contain all three ids.
 */
package com.cn21.flow800.ui;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

/**
 *  description：AutoLogin 的辅助 Binder
 */
public class LoginAutoActivityBinder<T extends LoginAutoActivity> implements Unbinder {
  protected T target;


  public LoginAutoActivityBinder(T target, Finder finder, Object source) {

    this.target = target;

    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.auto_login_titlebar,
        "field 'mTitleBar'", FLTitleBar.class);
    target.mServiceTv = finder.findRequiredViewAsType(source, R.id.auto_login_service,
        "field 'mServiceTv'", TextView.class);
    target.mSwitchWayBtn = finder.findRequiredViewAsType(source, R.id.auto_login_switch_way,
        "field 'mSwitchWayBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mServiceTv = null;
    target.mSwitchWayBtn = null;

    this.target = null;
  }
}
