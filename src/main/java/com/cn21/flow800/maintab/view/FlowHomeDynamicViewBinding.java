/*
 * Butter Knife view binding for FlowHomeDynamicView. The constructor looks up each required view
 * by id in the source and stores it in the matching field of the target. Unbind clears those
 * fields again. The instance keeps the target until unbind, so a second unbind throws.
 */
package com.cn21.flow800.maintab.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class FlowHomeDynamicViewBinding<T extends FlowHomeDynamicView> implements Unbinder {
  protected T target;

  public FlowHomeDynamicViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each quoted string names the field in the finder's error if the id is absent or the view has
    // another type.
    target.rootview = finder.findRequiredViewAsType(source, R.id.tab_home_notice_layout, "field 'rootview'", RelativeLayout.class);
    target.noticeLayout = finder.findRequiredViewAsType(source, R.id.tab_home_dynamic_notify_layout, "field 'noticeLayout'", RelativeLayout.class);
    target.noticeIcon = finder.findRequiredViewAsType(source, R.id.tab_home_dynamic_notify_icon, "field 'noticeIcon'", ImageView.class);
    target.noticeTv = finder.findRequiredViewAsType(source, R.id.tab_home_dynamic_notify_tv, "field 'noticeTv'", TextView.class);
    target.noticeCloseIcon = finder.findRequiredViewAsType(source, R.id.tab_home_dynamic_notify_close, "field 'noticeCloseIcon'", ImageView.class);
    target.noNetworkLayout = finder.findRequiredViewAsType(source, R.id.tab_home_no_network_notice, "field 'noNetworkLayout'", RelativeLayout.class);
    target.noNetworkIcon = finder.findRequiredViewAsType(source, R.id.tab_home_no_network_notice_icon, "field 'noNetworkIcon'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Checking for null first makes a repeated unbind fail loudly rather than silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootview = null;
    target.noticeLayout = null;
    target.noticeIcon = null;
    target.noticeTv = null;
    target.noticeCloseIcon = null;
    target.noNetworkLayout = null;
    target.noNetworkIcon = null;

    this.target = null;
  }
}
