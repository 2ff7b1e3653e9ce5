/*
 * Butter Knife view binding for NoticeDialog. The constructor fills each view field of the dialog
 * from its id in the source. Unbind sets every field back to null and drops the target. Binding
 * must happen before the dialog reads any of these fields. Unbind may run only once, since a
 * second call finds the target null and throws.
 */
package com.cn21.flow800.maintab.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class NoticeDialogBinding<T extends NoticeDialog> implements Unbinder {
  protected T target;

  public NoticeDialogBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The banner image and the three text views for title, subtitle and message.
    target.ivbanner = finder.findRequiredViewAsType(source, R.id.dialog_notice_iv_banner, "field 'ivbanner'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.dialog_notice_tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = finder.findRequiredViewAsType(source, R.id.dialog_notice_tv_subtitle, "field 'tvSubTitle'", TextView.class);
    target.tvMsg = finder.findRequiredViewAsType(source, R.id.dialog_notice_tv_msg, "field 'tvMsg'", TextView.class);
    // The three root containers are bound as plain View, with no cast. Every other field is cast
    // to the class passed as the last argument.
    target.vBtnRoot = finder.findRequiredView(source, R.id.dialog_notice_ll_btn_root, "field 'vBtnRoot'");
    // Both side buttons are looked up as TextView, so the target fields must accept that type.
    target.btnLeft = finder.findRequiredViewAsType(source, R.id.dialog_notice_btn_left, "field 'btnLeft'", TextView.class);
    target.btnRight = finder.findRequiredViewAsType(source, R.id.dialog_notice_btn_right, "field 'btnRight'", TextView.class);
    target.vLocationRoot = finder.findRequiredView(source, R.id.dialog_notice_ll_location_root, "field 'vLocationRoot'");
    target.tvLocation = finder.findRequiredViewAsType(source, R.id.dialog_notice_tv_location, "field 'tvLocation'", TextView.class);
    target.vOperationRoot = finder.findRequiredView(source, R.id.dialog_notice_ll_operator_root, "field 'vOperationRoot'");
    // A radio group and the three radio buttons inside it, followed by the two location buttons,
    // which are the only fields typed as Button.
    target.rgLocation = finder.findRequiredViewAsType(source, R.id.dialog_notice_rg, "field 'rgLocation'", RadioGroup.class);
    target.rbTelenet = finder.findRequiredViewAsType(source, R.id.dialog_notice_rb_telenet, "field 'rbTelenet'", RadioButton.class);
    target.rbMobile = finder.findRequiredViewAsType(source, R.id.dialog_notice_rb_mobile, "field 'rbMobile'", RadioButton.class);
    target.rbUnion = finder.findRequiredViewAsType(source, R.id.dialog_notice_rb_union, "field 'rbUnion'", RadioButton.class);
    target.btnKeepLoaction = finder.findRequiredViewAsType(source, R.id.dialog_notice_btn_keep_location, "field 'btnKeepLoaction'", Button.class);
    target.btnChangeLoaction = finder.findRequiredViewAsType(source, R.id.dialog_notice_btn_change_location, "field 'btnChangeLoaction'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the target's references to its views; code that touches them after
    // unbind finds null.
    target.ivbanner = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvMsg = null;
    target.vBtnRoot = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.vLocationRoot = null;
    target.tvLocation = null;
    target.vOperationRoot = null;
    target.rgLocation = null;
    target.rbTelenet = null;
    target.rbMobile = null;
    target.rbUnion = null;
    target.btnKeepLoaction = null;
    target.btnChangeLoaction = null;

    this.target = null;
  }
}
