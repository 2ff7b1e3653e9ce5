/*
 * Binds the reservation screen's tag container, title bar, four simple edit fields and the city
 * selector into the target activity's fields, and nulls them on unbind. Lookups run in the
 * constructor, so the layout must already contain every id, or findRequiredViewAsType throws. The
 * binder holds the target until unbind, which works once.
 */
package com.cn21.flow800.detail;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.edit.FLEditSelectView;
import com.cn21.flow800.ui.view.edit.FLEditSimpleView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class ReservationActivityBinder<T extends ReservationActivity> implements Unbinder {
  protected T target;

  public ReservationActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The field description string only appears in the exception raised when the view is missing
    // or of another type.
    target.mFlowTagContainer = finder.findRequiredViewAsType(source, R.id.reservation_flow_tag_ll, "field 'mFlowTagContainer'", LinearLayout.class);
    target.mTitlebar = finder.findRequiredViewAsType(source, R.id.reservation_titlebar, "field 'mTitlebar'", FLTitleBar.class);
    target.mReservationName = finder.findRequiredViewAsType(source, R.id.reservation_name, "field 'mReservationName'", FLEditSimpleView.class);
    target.mReservationIdentity = finder.findRequiredViewAsType(source, R.id.reservation_identity, "field 'mReservationIdentity'", FLEditSimpleView.class);
    target.mReservationPhone = finder.findRequiredViewAsType(source, R.id.reservation_phone, "field 'mReservationPhone'", FLEditSimpleView.class);
    target.mReservationAddress = finder.findRequiredViewAsType(source, R.id.reservation_address, "field 'mReservationAddress'", FLEditSimpleView.class);
    target.mReservationCity = finder.findRequiredViewAsType(source, R.id.reservation_city, "field 'mReservationCity'", FLEditSelectView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind: the target is nulled at the end, so repeating the call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlowTagContainer = null;
    target.mTitlebar = null;
    target.mReservationName = null;
    target.mReservationIdentity = null;
    target.mReservationPhone = null;
    target.mReservationAddress = null;
    target.mReservationCity = null;

    this.target = null;
  }
}
