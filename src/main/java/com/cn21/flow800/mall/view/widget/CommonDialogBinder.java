/*
 * Binds the views of a CommonDialog to its fields and clears them on unbind. Every lookup is
 * optional, so one binder serves dialog layouts that contain only some of these ids. A missing id
 * leaves its field null instead of failing. Code that uses these fields, such as the confirm
 * listener reading the checkbox, has to match the layout actually inflated.
 */
package com.cn21.flow800.mall.view.widget;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class CommonDialogBinder<T extends CommonDialog> implements Unbinder {
  protected T target;

  public CommonDialogBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Untyped optional lookups return a plain View. The typed ones below also cast, so an id that
    // is present but has an incompatible view class still fails.
    target.btnReserveOrder = finder.findOptionalView(source, R.id.dialog_btn_reserve_order);
    target.btnCancelOrder = finder.findOptionalView(source, R.id.dialog_btn_cancel_order);
    target.tvTitle = finder.findOptionalViewAsType(source, R.id.dialog_cancel_tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsg = finder.findOptionalViewAsType(source, R.id.dialog_cancel_tv_msg, "field 'tvMsg'", TextView.class);
    target.tvRemind = finder.findOptionalViewAsType(source, R.id.dialog_cancel_tv_remind, "field 'tvRemind'", TextView.class);
    target.tvRedRemind = finder.findOptionalViewAsType(source, R.id.dialog_cancel_tv_red_remind, "field 'tvRedRemind'", TextView.class);
    target.cbSelector = finder.findOptionalViewAsType(source, R.id.dialog_cancel_cb_selector, "field 'cbSelector'", CheckBox.class);
    target.vDoubleBtnRoot = finder.findOptionalView(source, R.id.common_dialog_ll_double_btn);
    target.tvLeftBtn = finder.findOptionalViewAsType(source, R.id.dialog_cancel_tv_left_btn, "field 'tvLeftBtn'", TextView.class);
    target.tvRightBtn = finder.findOptionalViewAsType(source, R.id.dialog_cancel_tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.vReadBtnRoot = finder.findOptionalView(source, R.id.common_dialog_ll_read_btn);
    target.tvReadBtn = finder.findOptionalViewAsType(source, R.id.common_dialog_tv_read_btn, "field 'tvReadBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnReserveOrder = null;
    target.btnCancelOrder = null;
    target.tvTitle = null;
    target.tvMsg = null;
    target.tvRemind = null;
    target.tvRedRemind = null;
    target.cbSelector = null;
    target.vDoubleBtnRoot = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
    target.vReadBtnRoot = null;
    target.tvReadBtn = null;

    // Releasing the dialog after nulling its fields also makes any later unbind call fail at the
    // check above.
    this.target = null;
  }
}
