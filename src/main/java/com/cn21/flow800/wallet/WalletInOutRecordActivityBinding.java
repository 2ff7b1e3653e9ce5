/*
 * Binds the tab strip, title bar and view pager of the income and expense records screen to the
 * target activity's fields, and clears them on unbind. The tab strip is looked up under the id
 * tab_act_pager.
 */
package com.cn21.flow800.wallet;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.PagerSlidingTabStrip;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class WalletInOutRecordActivityBinding<T extends WalletInOutRecordActivity>
    implements Unbinder {
  protected T target;

  public WalletInOutRecordActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTabActSlideTab = finder.findRequiredViewAsType(source, R.id.tab_act_pager,
        "field 'mTabActSlideTab'", PagerSlidingTabStrip.class);
    target.mTabActTitlebar =
        finder.findRequiredViewAsType(source, R.id.tab_act_titlebar, "field 'mTabActTitlebar'",
            FLTitleBar.class);
    target.mTabActViewpager =
        finder.findRequiredViewAsType(source, R.id.tab_act_viewpager, "field 'mTabActViewpager'",
            ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabActSlideTab = null;
    target.mTabActTitlebar = null;
    target.mTabActViewpager = null;

    this.target = null;
  }
}
