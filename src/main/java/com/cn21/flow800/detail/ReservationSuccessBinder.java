/*
 * Binds the reservation success screen's title bar, phone text, go button and phone layout into
 * the target activity, and nulls them on unbind. The lookups throw if the inflated layout lacks
 * any of the four ids.
 */
package com.cn21.flow800.detail;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class ReservationSuccessBinder<T extends ReservationSuccessActivity> implements Unbinder {
  protected T target;

  public ReservationSuccessBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The target's fields must be assignable from this package, since the binder writes them
    // directly.
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.reservation_postdata_ok_titlebar, "field 'mTitleBar'", FLTitleBar.class);
    target.mAppointPhoneTv = finder.findRequiredViewAsType(source, R.id.reservation_postdata_ok_phone_tv, "field 'mAppointPhoneTv'", TextView.class);
    target.mGoBtn = finder.findRequiredViewAsType(source, R.id.reservation_postdata_ok_go_btn, "field 'mGoBtn'", Button.class);
    target.mAppointPhoneLayout = finder.findRequiredViewAsType(source, R.id.reservation_postdata_ok_phone_layout, "field 'mAppointPhoneLayout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbind works once: it clears the target at the end, so a repeat call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mAppointPhoneTv = null;
    target.mGoBtn = null;
    target.mAppointPhoneLayout = null;

    this.target = null;
  }
}
