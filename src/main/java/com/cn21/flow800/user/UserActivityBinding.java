/*
 * Connects the seven @BindView fields of UserActivity to their views by id through ButterKnife's
 * Finder, and nulls them again on unbind. Each id and type must match the layout, because
 * findRequiredViewAsType fails otherwise and names the quoted field in its message. The binding
 * keeps the activity until unbind drops it.
 */
package com.cn21.flow800.user;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.CircleImageView;
import com.cn21.flow800.ui.view.edit.FLEditSelectView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class UserActivityBinding<T extends UserActivity> implements Unbinder {
  protected T target;

  public UserActivityBinding(final T target, Finder finder, Object view) {
    this.target = target;
    target.mUserTitleBar = finder.findRequiredViewAsType(view, R.id.user_titlebar, "field 'mUserTitleBar'", FLTitleBar.class);
    target.mUserNameEdit = finder.findRequiredViewAsType(view, R.id.user_name_edit, "field 'mUserNameEdit'", FLEditSelectView.class);
    target.mUserSexEdit = finder.findRequiredViewAsType(view, R.id.user_sex_edit, "field 'mUserSexEdit'", FLEditSelectView.class);
    target.mUserAgeEdit = finder.findRequiredViewAsType(view, R.id.user_age_edit, "field 'mUserAgeEdit'", FLEditSelectView.class);
    target.mUserRecommendEdit = finder.findRequiredViewAsType(view, R.id.user_recommend_edit, "field 'mUserRecommendEdit'", FLEditSelectView.class);
    target.mUserHeaderEdit = finder.findRequiredViewAsType(view, R.id.user_header_edit, "field 'mUserHeaderEdit'", RelativeLayout.class);
    target.mUserHeaderLogo = finder.findRequiredViewAsType(view, R.id.user_header_logo, "field 'mUserHeaderLogo'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: target is nulled at the end of the first call, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mUserTitleBar = null;
    target.mUserNameEdit = null;
    target.mUserSexEdit = null;
    target.mUserAgeEdit = null;
    target.mUserRecommendEdit = null;
    target.mUserHeaderEdit = null;
    target.mUserHeaderLogo = null;
    this.target = null;
  }
}
