/*
 * Looks up seven child views of a menu row by resource id and stores them in fields of the target:
 * icon, title, right-side title icon, arrow area, arrow description, arrow image and checkbox.
 * Unbind nulls these fields and drops the target, so it works only once.
 */
package com.cn21.flow800.ui.view;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class MenuViewBinding<T extends FLMenuView> implements Unbinder {
  protected T target;

  public MenuViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgIcon = finder.findRequiredViewAsType(source, R.id.common_menu_img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.common_menu_tv_title, "field 'tvTitle'", TextView.class);
    target.arrowTittleRightImg = finder.findRequiredViewAsType(source, R.id.common_menu_img_icon_tv_right, "field 'arrowTittleRightImg'", ImageView.class);
    // The arrow area is found without a type check, so any View class is accepted for it.
    target.arrowView = finder.findRequiredView(source, R.id.common_menu_linear_arrow, "field 'arrowView'");
    target.tvArrowDesc = finder.findRequiredViewAsType(source, R.id.common_menu_tv_arrow_title, "field 'tvArrowDesc'", TextView.class);
    target.imgArrow = finder.findRequiredViewAsType(source, R.id.common_menu_img_arrow, "field 'imgArrow'", ImageView.class);
    target.checkBox = finder.findRequiredViewAsType(source, R.id.common_menu_checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.tvTitle = null;
    target.arrowTittleRightImg = null;
    target.arrowView = null;
    target.tvArrowDesc = null;
    target.imgArrow = null;
    target.checkBox = null;

    this.target = null;
  }
}
